/*
 * Carries every argument of one HTTP request so it can be started later as a Runnable: run()
 * forwards all nine values in the same order to NGSDKHttpClient.f when kind is 0, and to
 * PNHttpClient.a for any other kind. The listener and retry policy are held as Object and Enum so
 * one class can carry either client's types, and they are cast only inside run().
 */
package com.smaato.sdk.ng.network;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Executor;

import net.pubnative.lite.sdk.network.PNHttpClient;

public final class HttpRequestTask implements Runnable {

    public final int kind;
    public final Context context;
    public final Object listener;
    public final boolean secure;
    public final String url;
    public final Map headers;
    public final String method;
    /**
     * Typed as Enum because it is cast to this package's RetryPolicy for kind 0 and to the
     * pubnative RetryPolicy otherwise; an enum of the wrong type fails with ClassCastException in
     * run().
     */
    public final Enum retryPolicy;
    public final boolean followRedirects;
    public final Executor executor;

    public HttpRequestTask(Context context,
                    Object listener,
                    boolean secure,
                    String url,
                    Map headers,
                    String method,
                    Enum retryPolicy,
                    boolean followRedirects,
                    Executor executor,
                    int kind) {
        this.kind = kind;
        this.context = context;
        this.listener = listener;
        this.secure = secure;
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.retryPolicy = retryPolicy;
        this.followRedirects = followRedirects;
        this.executor = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NGSDKHttpClient.f(this.context, (NGSDKHttpClient.Listener) this.listener,
                        this.secure, this.url, this.headers, this.method,
                        (RetryPolicy) this.retryPolicy, this.followRedirects, this.executor);
                return;
            default:
                PNHttpClient.a(this.context, (PNHttpClient.Listener) this.listener,
                        this.secure, this.url, this.headers, this.method,
                        (net.pubnative.lite.sdk.network.RetryPolicy) this.retryPolicy, this.followRedirects, this.executor);
                return;
        }
    }
}
