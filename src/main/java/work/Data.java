/*
 * Wraps a HashMap of values. The copy constructor builds a new map but shares the value objects
 * themselves.
 */
package work;

import java.util.HashMap;
import java.util.Map;

/** The key-value input or output of a work request. */
public final class Data {
    public final Map<String, Object> values;

    public Data() {
        this.values = new HashMap<>();
    }

    public Data(Data other) {
        this.values = new HashMap<>(other.values);
    }
}
