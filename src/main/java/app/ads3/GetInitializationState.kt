/*
 * Fun interface: a lambda returning InitStatus implements it, without suspending.
 */
package app.ads3

import ads.config.InitStatus

/**
 * Tells where SDK initialization stands now.
 */
fun interface GetInitializationState {
    operator fun invoke(): InitStatus
}
