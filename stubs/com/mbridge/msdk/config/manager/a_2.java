// Stand-in for Mintegral's obfuscated manager a_2: hands a setting map to its callback.
package com.mbridge.msdk.config.manager;

import java.util.HashMap;

public final class a_2 {
    public static void h(com.mbridge.msdk.config.manager.callback.a_2 callback, HashMap<?, ?> settings) {
        callback.a(settings);
    }

    public volatile String appId;

    /** Remembers the app whose settings are wanted; no settings request is sent. */
    public static void b(a_2 manager, android.content.Context context, String appId) {
        if (context != null) {
            manager.appId = appId;
        }
    }
}
