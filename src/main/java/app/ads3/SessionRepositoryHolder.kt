/*
 * Holds one SessionRepository, exposed as a read-only public property.
 */
package app.ads3

import ads.internal.SessionRepository

class SessionRepositoryHolder(
    val sessionRepository: SessionRepository,
)
