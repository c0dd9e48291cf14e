// Stand-in for Smaato's obfuscated network f_2: the response of one request, or its error.
package com.smaato.sdk.ng.network;

public class f_2 {
    public final int code;
    public final Exception error;

    public f_2(int code, Exception error) {
        this.code = code;
        this.error = error;
    }
}
