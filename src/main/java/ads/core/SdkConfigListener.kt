/*
 * Forwards SDK config results to AdRegistry. A loaded config is submitted as a LoadTask and a
 * failure is dispatched as an EventTask; both carry the callback.
 */
package ads.core

import ads.bridge.AdRegistry

class SdkConfigListener(private val callback: SdkInitCallback) : LoadCallback {

    override fun onLoaded(sdkConfig: SdkInitResult) {
        AdRegistry.submit(LoadTask(sdkConfig, callback))
    }

    override fun onFailed(error: SdkError) {
        AdRegistry.dispatch(EventTask(20, callback, error))
    }
}
