/*
 * An immutable pair of a flag byte and a mode int, set once at construction. Nothing here
 * interprets either value.
 */
package webconfig;

/**
 * How an ad web view is set up: flags and a mode.
 */
public final class WebViewConfig {
    public final byte flags;
    public final int mode;

    public WebViewConfig(byte flags, int mode) {
        this.flags = flags;
        this.mode = mode;
    }
}
