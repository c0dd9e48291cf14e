/*
 * Wraps an exception as an error status that is always fatal. It describes itself with the
 * exception's message, falling back to "No message" when the message is null.
 */
package ads.core

class ExceptionStatus(
    val exception: Exception
) : ErrorInfo {

    override fun isFatal(): Boolean {
        return true
    }

    override fun describe(): String {
        return "Exception - ${exception.message ?: "No message"}"
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ExceptionStatus -> return false
            exception != other.exception -> return false  // Note: uses identity equality for Exception
            else -> return true
        }
    }

    /**
     * Delegates to the exception, so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Exception(exception=$exception)"
    }
}
