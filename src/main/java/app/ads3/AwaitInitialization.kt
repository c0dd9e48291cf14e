/*
 * Fun interface, so a suspend lambda can implement it and callers call the instance directly.
 */
package app.ads3

/**
 * Suspends until SDK initialization has finished.
 */
fun interface AwaitInitialization {
    suspend operator fun invoke()
}
