/*
 * A mutable result holder. The no-argument constructor gives kind 0, and statusCode and retryCount
 * start at 0.
 */
package app.config;

/**
 * Result of one HTTP request (statusCode), also used as a retry counter (retryCount); kind tells
 * the uses apart.
 */
public final class HttpResponse {

    public final int kind;

    public int statusCode;

    public int retryCount;

    public HttpResponse() {
        this(0);
    }

    public HttpResponse(int kind) {
        this.kind = kind;
    }
}
