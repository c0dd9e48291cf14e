/*
 * Gathers values in one JSONObject; toString gives its compact JSON text.
 */
package util;

import org.json.JSONException;
import org.json.JSONObject;

/** Named values sent back to a web page; kind picks the use. */
public final class ParamBundle {
    public final int kind;
    public final JSONObject values = new JSONObject();

    public ParamBundle(int kind) {
        this.kind = kind;
    }

    /** A null value removes the name. */
    public void put(String name, Object value) {
        // A JSONException, such as one for a non-finite number, is swallowed, so that value is
        // silently dropped.
        try {
            if (value == null) {
                values.remove(name);
            } else {
                values.put(name, value);
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
