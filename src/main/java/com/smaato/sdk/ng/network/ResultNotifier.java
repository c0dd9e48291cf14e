/*
 * Defers handing an HttpResponse to an NGSDKHttpClient listener: run() passes both to
 * NGSDKHttpClient.j when kind is 0, and to NGSDKHttpClient.h for every other kind.
 */
package com.smaato.sdk.ng.network;

public final class ResultNotifier implements Runnable {

    public final int kind;
    public final NGSDKHttpClient.Listener listener;
    public final HttpResponse response;

    public ResultNotifier(NGSDKHttpClient.Listener listener, HttpResponse response, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NGSDKHttpClient.j(this.listener, this.response);
                return;
            default:
                NGSDKHttpClient.h(this.listener, this.response);
                return;
        }
    }
}
