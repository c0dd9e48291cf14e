/*
 * Carries an SdkError as a failure value.
 */
package ads.core

data class FailureResult(val error: SdkError)
