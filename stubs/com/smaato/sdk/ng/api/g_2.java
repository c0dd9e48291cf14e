// Stand-in for Smaato NG's obfuscated api g_2: a request that reports failures to its RequestManager.
package com.smaato.sdk.ng.api;

public class g_2 {
    public final RequestManager b;

    public g_2(RequestManager b) {
        this.b = b;
    }
}
