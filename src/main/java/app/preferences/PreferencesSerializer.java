/*
 * A single shared instance, DEFAULT; the private constructor allows no other.
 */
package app.preferences;

/**
 * Serializer of a preferences store.
 */
public final class PreferencesSerializer {
    public static final PreferencesSerializer DEFAULT = new PreferencesSerializer();

    private PreferencesSerializer() {
    }
}
