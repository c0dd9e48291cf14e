/*
 * HTTP error info in which every code except 400 counts as retryable.
 */
package ads.core

data class HttpError(
    val errorCode: Int,
    val errorMessage: String?
) : ErrorInfo {
    
    override val isRetryable: Boolean = errorCode != 400
    
    override val describe: String
        get() = "HTTP Error - Code: $errorCode, Message: ${errorMessage ?: "Unknown"}"
}
