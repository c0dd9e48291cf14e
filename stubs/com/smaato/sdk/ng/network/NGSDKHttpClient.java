// Stand-in for Smaato's NGSDKHttpClient: no network is reached, so every request fails.
package com.smaato.sdk.ng.network;

import android.content.Context;

import java.io.IOException;

public final class NGSDKHttpClient {
    private NGSDKHttpClient() {
    }

    public static void e(Context context, PendingRequest request) {
        request.error = new IOException("No network for " + request.url);
    }

    public interface Listener {
        void onResponse(String url, f_2 response);
    }

    public static void g(Listener listener, String url, f_2 response) {
        listener.onResponse(url, response);
    }
}
