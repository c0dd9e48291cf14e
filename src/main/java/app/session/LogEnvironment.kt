/*
 * Names four log environments, each with a fixed number in value; unknown is 0.
 */
package app.session

/** Backend environment that session events are logged to. */
enum class LogEnvironment(val value: Int) {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3),
}
