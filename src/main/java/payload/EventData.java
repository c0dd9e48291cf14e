/*
 * An ad event with a fixed id and a mutable, unsynchronized map of values.
 */
package payload;

import java.util.HashMap;
import java.util.Map;

/**
 * The values an ad event carries.
 */
public final class EventData {
    public final int id;
    public final Map<String, Object> values = new HashMap<>();

    public EventData(int id) {
        this.id = id;
    }
}
