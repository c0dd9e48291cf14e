/*
 * Holds the URL loader and a kind number unchanged; both are final and set once in the
 * constructor.
 */
package core;

import modelloading.Loader;

/** Loads the stream of a model through the loader for its URL. */
public final class UrlStreamLoader implements Loader {
    public final Loader urlLoader;
    public final int kind;

    public UrlStreamLoader(Loader urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }
}
