/*
 * Immutable options with one enabled flag.
 */
package options;

/**
 * Options a player component was created with.
 */
public final class Options {
    public final boolean enabled;

    public Options(boolean enabled) {
        this.enabled = enabled;
    }
}
