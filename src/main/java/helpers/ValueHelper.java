/*
 * Substitutes JSONObject.NULL for a null string so that a JSON map keeps the key.
 */
package helpers;

import org.json.JSONObject;

/**
 * Makes a value fit to put in a JSON map: null becomes JSONObject.NULL.
 */
public final class ValueHelper {
    private ValueHelper() {
    }

    public static Object wrap(String value) {
        return value == null ? JSONObject.NULL : value;
    }
}
