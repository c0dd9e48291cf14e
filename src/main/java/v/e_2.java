/*
 * capacity only presizes the backing arrays; the map grows past it as entries are added.
 */
package v;

import androidx.collection.ArrayMap;

/**
 * A non-generic ArrayMap, for callers that keep mixed keys and values.
 */
public class e_2 extends ArrayMap<Object, Object> {
    public e_2(int capacity) {
        super(capacity);
    }
}
