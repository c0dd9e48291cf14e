/*
 * Bundles the context provider, cached-asset reader, WebView error reporter, diagnostic sender and
 * main and default dispatchers an asset loader needs.
 */
package app.ads3

import ads4.ContextProvider
import kotlinx.coroutines.CoroutineDispatcher

class AssetLoaderDependencies(
    val contextProvider: ContextProvider,
    val getCachedAsset: AssetCacheReader,
    val sendWebViewClientErrorDiagnostics: WebViewErrorDiagnostics,
    val mainDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
)
