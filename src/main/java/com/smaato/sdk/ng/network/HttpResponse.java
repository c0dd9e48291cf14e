/*
 * Plain mutable result holder; the empty constructor leaves every field at its Java default of 0,
 * false or null.
 */
package com.smaato.sdk.ng.network;

import java.util.HashMap;

public final class HttpResponse {

    public int statusCode;
    public String body;
    public boolean success;
    public boolean retried;
    public long elapsedMillis;
    public boolean fromCache;
    public HashMap headers;
    public Exception exception;

    public HttpResponse() {
    }
}
