/*
 * Holds one URL string fixed at construction and returns it unchanged as the ContentSource value.
 */
package primarysource;

import ads.core.ContentSource;

/**
 * The main address a file is downloaded from.
 */
public final class PrimarySource implements ContentSource {
    public final String url;

    public PrimarySource(String url) {
        this.url = url;
    }

    @Override
    public final String value() {
        return url;
    }
}
