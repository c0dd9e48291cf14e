package app.config;

/**
 * Result of one HTTP request (statusCode and body), also used as a retry counter (retryCount);
 * kind tells the uses apart.
 */
public final class HttpResponse {

    public final int kind;

    public int statusCode;

    public byte[] body;

    public int retryCount;

    public HttpResponse() {
        this(0);
    }

    public HttpResponse(int kind) {
        this.kind = kind;
    }
}
