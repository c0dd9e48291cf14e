/*
 * An immutable wrapper around a URL string.
 */
package modelloading;

/** A URL to load a model from. */
public final class RemoteUrl {
    public final String url;

    public RemoteUrl(String url) {
        this.url = url;
    }
}
