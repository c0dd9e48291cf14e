// Stand-in for Smaato's PendingRequest: a queued HTTP request and the error it ended with.
package com.smaato.sdk.ng.network;

public class PendingRequest {
    public final String url;
    public volatile Exception error;

    public PendingRequest(String url) {
        this.url = url;
    }
}
