/*
 * Request settings that can be changed, with fixed defaults, plus a copy constructor for building
 * a variant of an existing request.
 */
package ads.core;

import java.util.ArrayList;

public final class HttpRequestConfig {
    public String url;
    public String method;
    public String body;
    public final ArrayList headers;
    public final int connectTimeout;
    public final int readTimeout;
    public final String charset;

    /**
     * Defaults are POST, UTF-8 and 15000 for both timeouts; url and body start out null.
     */
    public HttpRequestConfig() {
        headers = new ArrayList<>();
        method = "POST";
        connectTimeout = 15000;
        readTimeout = 15000;
        charset = "UTF-8";
    }
    public HttpRequestConfig(HttpRequestConfig other) {
        this.url = other.url;
        this.method = other.method;
        this.body = other.body;
        // A new list is made, so adding headers to the copy leaves the source's list alone, though
        // both share the same header objects.
        this.headers = new ArrayList<>(other.headers);
        this.connectTimeout = other.connectTimeout;
        this.readTimeout = other.readTimeout;
        this.charset = other.charset;
    }
}
