// Stand-in for Mintegral's obfuscated binddata wrapper a_2: binds one value to a dynamic view's data.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public final class a_2 {
    private a_2() {
    }

    public static void c(d_2 data, String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            data.values.remove(key);
        } else {
            data.values.put(key, value);
        }
    }
}
