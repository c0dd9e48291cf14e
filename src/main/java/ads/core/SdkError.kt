/*
 * Pairs an error code with its message and can be built directly from an ErrorInfo.
 */
package ads.core

import app.logging.ErrorInfo

data class SdkError (
            @JvmField val errorCode: Int,
            @JvmField val errorMessage: String
    ) {
        constructor(error: ErrorInfo) : this(error.errorCode, error.errorMessage)
    }
