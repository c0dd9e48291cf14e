/*
 * Pairs a string key with a value entry; both final fields are set only by the constructor.
 */
package ads.bridge;

public final class KeyedValue {

    public final String key;

    public final ValueEntry value;

    public KeyedValue(String key, ValueEntry value) {
        this.key = key;
        this.value = value;
    }
}
