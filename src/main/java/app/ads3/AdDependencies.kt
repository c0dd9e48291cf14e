/*
 * Holds five collaborators as read-only public properties, fixed at construction; it carries no
 * behaviour of its own.
 */
package app.ads3

import app.binding.PrimaryRequest
import ads.internal.AccelerometerRepository
import ads.internal.AdOpportunityCache

public class AdDependencies(
    public val adRepository: AdOpportunityCache,
    public val gameServerIdReader: PrimaryRequest,
    public val sendDiagnosticEvent: SendDiagnosticEvent,
    public val validateExtrasSize: KeyUtils,
    public val accelerometerRepository: AccelerometerRepository,
)
