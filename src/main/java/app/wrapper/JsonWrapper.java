/*
 * Wraps a JSONObject for keyed reads and writes, and converts JSON values into plain maps and
 * lists. A JSONException from bad or non-object text gives an empty object, so get then returns
 * null for any key instead of failing. toString gives the object's JSON text.
 */
package app.wrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read from text; text that is not a JSON object gives an empty one.
 */
public final class JsonWrapper {
    public final Object json;

    public JsonWrapper() {
        this.json = new JSONObject();
    }

    public JsonWrapper(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    public Object get(String key) {
        // opt returns null for a missing key, where get would throw.
        return ((JSONObject) json).opt(key);
    }

    public void put(String key, Object value) {
        try {
            ((JSONObject) json).put(key, value);
        } catch (JSONException ignored) {
            // put only throws for a null key or a non-finite number
        }
    }

    /**
     * Turns a JSON value into plain Java: objects into maps, arrays into lists, JSON null into null.
     */
    public static Object fromJson(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Nested objects and arrays are converted by recursion, so a map may hold maps and
                // lists at any depth; HashMap does not keep the key order.
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans are returned as they are.
        return value;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
