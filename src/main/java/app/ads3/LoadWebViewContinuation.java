package app.ads3;

import ads.config.AdObject;

/**
 * Holds loadWebViewAndReport state between resumes, including the ad object and the delay.
 */
public final class LoadWebViewContinuation extends zq.c_2 {
    public final WebViewAdLoader host;
    public AdObject config;
    public long delayMillis;
    public int labelBits;
    public Object result;

    public LoadWebViewContinuation(WebViewAdLoader webViewAdLoader, zq.c_2 continuation) {
        super(continuation);
        this.host = webViewAdLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume and keeps the stored label.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.loadWebViewAndReport(null, this);
    }
}
