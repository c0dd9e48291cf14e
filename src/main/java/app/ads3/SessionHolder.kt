/*
 * Keeps the given SessionRepository in a read-only property for callers.
 */
package app.ads3

import ads.internal.SessionRepository
import app.async.SdkPropertiesManager

class SessionHolder (val sessionRepository: SessionRepository,
                     sdkPropertiesManager: SdkPropertiesManager)
