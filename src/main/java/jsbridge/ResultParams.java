/*
 * Wraps a JSONObject for a result: put swallows JSONException, and toString gives the JSON text.
 */
package jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

/** The parameters of a result sent back to the web page. */
public final class ResultParams {
    public final JSONObject json;

    public ResultParams(int capacity) {
        this.json = new JSONObject();
    }

    public void put(String key, Object value) {
        try {
            // A non-finite double also makes put throw, and that value is then dropped without
            // notice.
            json.put(key, value);
        } catch (JSONException ignored) {
            // keys are never null here
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
