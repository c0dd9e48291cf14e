/*
 * Wraps one SessionRepository as a read-only public property, nothing more.
 */
package app.ads3

import ads.internal.SessionRepository

public class SessionRepositoryHolder2(public val sessionRepository: SessionRepository)
