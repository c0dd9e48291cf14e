/*
 * Static helpers that turn JSON arrays into lists. The private constructor blocks instances.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

public final class JsonArrays {
    private JsonArrays() {
    }

    /** The array's items as strings; null for a null array. */
    public static List<String> toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // optString turns each item into text, so the list always has one string per array
            // item.
            list.add(array.optString(i));
        }
        return list;
    }
}
