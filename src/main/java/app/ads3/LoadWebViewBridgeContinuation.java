package app.ads3;

import ads.CloseableCallback;

/**
 * Holds loadWebViewBridge state between resumes, including the settings callback.
 */
public final class LoadWebViewBridgeContinuation extends zq.c_2 {
    public final WebViewBridgeLoader host;
    public int labelBits;
    public Object result;
    public CloseableCallback settings;

    public LoadWebViewBridgeContinuation(WebViewBridgeLoader webViewBridgeLoader, zq.c_2 continuation) {
        super(continuation);
        this.host = webViewBridgeLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume and leaves the stored label intact.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.loadWebViewBridge(null, null, this);
    }
}
