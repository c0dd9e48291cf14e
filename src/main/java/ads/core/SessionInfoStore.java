/*
 * One shared store of session values in a concurrent map. c sets or removes entries, and snapshot
 * copies them into a new JSON object.
 */
package ads.core;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/** Values of the current session that go into every auction request. */
public final class SessionInfoStore {
    public static final SessionInfoStore store = new SessionInfoStore();

    public final ConcurrentHashMap<String, Object> c = new ConcurrentHashMap<>();

    /** Stores a value; a null value removes the key. */
    public void c(String key, Object value) {
        // A null key is ignored, since the map would reject it.
        if (key == null) {
            return;
        }
        // Removing on null avoids handing the map a value it would reject.
        if (value == null) {
            c.remove(key);
        } else {
            c.put(key, value);
        }
    }

    public JSONObject snapshot(Context context) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : c.entrySet()) {
            try {
                // An entry that JSONObject rejects, such as a NaN or infinite double, is left out
                // of the snapshot.
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
        }
        return json;
    }
}
