/*
 * Where a load came from, with string codes "0", "1" and "2".
 */
package ads.core;

public enum LoadSource {
    NOT_SET("0"),
    CACHE("1"),
    SERVER("2");

    LoadSource(String s) {
        this.value = s;
    }

    public final String value;
}
