// Stand-in for Smaato NG RequestManager: keeps the listener that request failures go to.
package com.smaato.sdk.ng.api;

public class RequestManager {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static Listener e(RequestManager manager) {
        return manager.listener;
    }

    public interface Listener {
        void onRequestFail(Throwable error);
    }
}
