/*
 * Runs once readiness is signalled and switches the owning AdHolder's controller on when the SDK's
 * config entry accepts this callback's key.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ConfigReadyCallback implements ReadyCallback {
    public final AdHolder owner;
    public final String key;

    public ConfigReadyCallback(AdHolder adHolder, String str) {
        this.owner = adHolder;
        this.key = str;
    }

    @Override
    public final void onReady() {
        SdkCore sdkCore = SdkInstance.get();
        String entryName = StringFog.decrypt("", "");
        ConfigEntry configEntry;
        // A null name skips the map lookup and leaves no entry.
        if (entryName != null) {
            configEntry = (ConfigEntry) sdkCore.getEntries().get(entryName);
        } else {
            configEntry = null;
        }
        // If there is no entry or the key does not match, nothing changes; the controller is never
        // switched off here.
        if (configEntry != null && configEntry.matches(key)) {
            this.owner.controller.setActive(true);
        }
    }
}
