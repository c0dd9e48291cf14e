/*
 * A wrapper whose value() returns the name passed in, null included.
 */
package app.ads;

/** Name of an ad network instance, as the auction response gives it. */
public final class ProviderName {
    private final String value;

    public ProviderName(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
