/*
 * Wraps an ErrorInfo as an IllegalArgumentException carrying the error's message.
 */
package ads.core

import app.logging.ErrorInfo

class InvalidConfigException(val error: ErrorInfo) : IllegalArgumentException(error.errorMessage)
