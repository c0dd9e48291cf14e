// Stand-in for Verve/PubNative's UserAgentProvider: reads the system user agent and keeps it in preferences.
package net.pubnative.lite.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class UserAgentProvider {
    public volatile String userAgent;

    public static void a(UserAgentProvider provider, Context context, SharedPreferences preferences) {
        String agent = System.getProperty("http.agent");
        if (agent == null) {
            return;
        }
        provider.userAgent = agent;
        preferences.edit().putString("hybid_user_agent", agent).apply();
    }
}
