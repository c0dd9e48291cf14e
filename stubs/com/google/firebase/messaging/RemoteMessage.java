// Stand-in for Firebase Cloud Messaging RemoteMessage: a message bundle with its data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    /** The message bundle. */
    public final Bundle b;
    /** The notification, made on first use. */
    public s_2 d;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.b = bundle;
    }

    /** The data payload: the bundle's string entries less the reserved keys. */
    public Map<String, String> m() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : b.keySet()) {
                Object value = b.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }
}
