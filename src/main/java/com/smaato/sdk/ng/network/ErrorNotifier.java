/*
 * Defers delivering an exception to an NGSDKHttpClient listener: run() passes the stored listener
 * and error to NGSDKHttpClient.c when kind is 0, and to NGSDKHttpClient.i for any other kind.
 */
package com.smaato.sdk.ng.network;

public final class ErrorNotifier implements Runnable {

    public final int kind;
    public final NGSDKHttpClient.Listener listener;
    public final Exception error;

    public ErrorNotifier(NGSDKHttpClient.Listener listener, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NGSDKHttpClient.c(this.listener, this.error);
                return;
            default:
                NGSDKHttpClient.i(this.listener, this.error);
                return;
        }
    }
}
