package errors

/** One error a web view reported, with what it said and why. */
data class ErrorDetail(
    val message: String? = null,
    val reason: ErrorReason = ErrorReason.REASON_UNKNOWN,
)
