package ads

import android.webkit.WebView

/** An opportunity event that carries the web view used for it. */
class WebViewOpportunity(opportunityId: String, val webView: WebView) : NamedEvent(opportunityId)
