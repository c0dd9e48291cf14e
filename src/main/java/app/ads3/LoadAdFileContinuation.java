package app.ads3;

import ads.config.AdObject;

/**
 * Holds loadAdFileAndReport state between resumes, including the session and the elapsed time.
 */
public final class LoadAdFileContinuation extends zq.c_2 {
    public final WebViewAdLoader host;
    public long elapsed;
    public int labelBits;
    public Object result;
    public AdObject session;

    public LoadAdFileContinuation(WebViewAdLoader webViewAdLoader, zq.c_2 continuation) {
        super(continuation);
        this.host = webViewAdLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume and keeps the stored label.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.loadAdFileAndReport(null, null, null, this);
    }
}
