/*
 * Keeps one final delegate reference, set by the constructor and never replaced.
 */
package app.holder;

/** Forwards menu clicks to its delegate. */
public class MenuClickForwarder {
    public final Object delegate;

    public MenuClickForwarder(Object delegate) {
        this.delegate = delegate;
    }
}
