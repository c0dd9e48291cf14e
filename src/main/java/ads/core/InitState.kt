/*
 * The four stages of SDK initialization, from not started through to success or failure.
 */
package ads.core

/** Where SDK initialization stands. */
enum class InitState {
    NOT_INIT,
    INIT_IN_PROGRESS,
    INIT_SUCCEEDED,
    INIT_FAILED,
}
