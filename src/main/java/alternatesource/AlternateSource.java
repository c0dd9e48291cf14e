/*
 * Wraps a fixed url as a ContentSource whose value() returns that url unchanged, null included.
 */
package alternatesource;

import ads.core.ContentSource;

/**
 * The fallback address a file is downloaded from.
 */
public final class AlternateSource implements ContentSource {
    public final String url;

    public AlternateSource(String url) {
        this.url = url;
    }

    @Override
    public final String value() {
        return url;
    }
}
