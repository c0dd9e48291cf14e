/*
 * Holds the url to open, fixed once the request is built and not checked.
 */
package ads.core;

/**
 * A request to open a url outside the ad.
 */
public class OpenUrlRequest {
    public final String url;

    public OpenUrlRequest(String url) {
        this.url = url;
    }
}
