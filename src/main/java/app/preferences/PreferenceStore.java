/*
 * Holds the wrapped store in a final field that is set once, at construction.
 */
package app.preferences;

/**
 * A preferences store over the store it wraps.
 */
public final class PreferenceStore {
    public final Object delegate;

    public PreferenceStore(Object delegate) {
        this.delegate = delegate;
    }
}
