/*
 * Builds an intent from a package name, a preferred platform, a service name and a map.
 */
package app.ads3;

import android.content.Intent;

import java.util.Map;

public interface IntentFactory {
    Intent createIntent(String packageName, String preferredPlatform, String serviceName, Map serviceConnection);
}
