// Stand-in for Facebook's obfuscated appevents p_2: operational data by kind (a); no parameter
// classifications are registered here (b).
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public final class p_2 {
    public static final Map<q_2, Pair<java.util.Set<String>, java.util.Set<String>>> b = new HashMap<>();

    public final Map<q_2, Map<String, Object>> a = new HashMap<>();

    public void a(q_2 type, String key, Object value) {
        Map<String, Object> values = a.get(type);
        if (values == null) {
            values = new HashMap<>();
            a.put(type, values);
        }
        values.put(key, value);
    }
}
