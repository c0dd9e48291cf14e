/*
 * put returns this for chaining; a repeated key overwrites the earlier value, and null keys and
 * values are allowed.
 */
package app.ads;

import java.util.HashMap;

/** Gathers request parameters before they are frozen into a map. */
public class ParamsBuilder {
    public final HashMap<String, Object> params = new HashMap<>();

    public ParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
