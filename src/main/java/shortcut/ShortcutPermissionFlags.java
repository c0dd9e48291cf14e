/*
 * Decides once, when the class loads, which permission source applies by testing the lower-cased
 * maker string for known substrings. The flags are final statics and cannot change afterwards, and
 * a maker that matches none leaves all four false.
 */
package shortcut;

import android.os.Build;

import java.util.Locale;

/**
 * Which launcher shortcut permission source this device has, by maker: Huawei and Honor answer
 * through a provider, Xiaomi through an app op, OPPO through a secure setting, vivo through its
 * launcher's favorites.
 */
public final class ShortcutPermissionFlags {
    public static final boolean providerSupported;
    public static final boolean appOpsSupported;
    public static final boolean settingsSupported;
    public static final boolean bbkSupported;

    static {
        // A null maker becomes empty and matches nothing; Locale.ROOT keeps the lower-casing the
        // same whatever the device language.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        providerSupported = maker.contains("huawei") || maker.contains("honor");
        appOpsSupported = maker.contains("xiaomi");
        settingsSupported = maker.contains("oppo");
        bbkSupported = maker.contains("vivo");
    }

    private ShortcutPermissionFlags() {
    }
}
