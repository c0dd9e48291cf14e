package ads

import errors.ErrorDetail

/** A web view load that finished with client errors. */
class WebViewLoadException(val errors: List<ErrorDetail>) :
    Exception("Web view load failed: " + errors.joinToString { it.reason.name + (it.message?.let { m -> " ($m)" } ?: "") })
