/*
 * Reads and writes flags in one private preferences file, each keyed by a fixed prefix plus a pack
 * id. A bought pack sets both its purchased and unlocked flags, while an unlock sets only the
 * unlocked one. So requiresUnlock clears in both cases, but isPurchased stays false after a plain
 * unlock. The remove-ad state is a small counter that only moves up.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import shortcut.ShortcutPermissionEntry;

/**
 * Reads of the "UserRecord" preferences: ad-free (removeAds, written by BillingManager), purchased
 * and unlocked packs (builtInIconPackFunction + id), and the remove-ad offer state.
 */
public final class IconPackUtils {

    private IconPackUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("UserRecord", Context.MODE_PRIVATE);
    }

    public static boolean isAdFree(Context context) {
        return prefs(context).getBoolean("removeAds", false);
    }

    public static boolean isPurchased(Context context, String packId) {
        return prefs(context).getBoolean("purchased" + packId, false);
    }

    public static void applyPack(Context context, String packId) {
        // A null id writes nothing. Pack "p7" sets purchasedp7 and builtInIconPackFunctionp7 in
        // one edit.
        if (packId != null) {
            prefs(context).edit().putBoolean("purchased" + packId, true).putBoolean("builtInIconPackFunction" + packId, true).apply();
        }
    }

    public static void unlockIconPack(Context context, String packId) {
        prefs(context).edit().putBoolean("builtInIconPackFunction" + packId, true).apply();
    }

    public static void markNewUserPack(Context context, String packId) {
        prefs(context).edit().putBoolean("newUserPack" + packId, true).apply();
    }

    // Packs marked for a new user stay locked until unlocked or bought.
    public static boolean requiresUnlock(Context context, String packId) {
        SharedPreferences sp = prefs(context);
        // Only a marked pack without its unlock flag needs unlocking; an unmarked pack never does.
        return sp.getBoolean("newUserPack" + packId, false) && !sp.getBoolean("builtInIconPackFunction" + packId, false);
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void saveSelection(Context context, String packId) {
        // Passing null removes the stored choice, since putString treats null as a removal.
        prefs(context).edit().putString("lastIconPack", packId).apply();
    }

    // 0 and 1 count the interstitials seen; 2 offers removing ads; 3 means the offer was shown.
    public static int getRemoveAdState(Context context) {
        return prefs(context).getInt("removeAdState", 0);
    }

    public static void updateAdState(Context context) {
        int state = getRemoveAdState(context);
        // Counts 0, 1, 2 and then stops. An ad-free user never advances, and 3, set by
        // markRemoveAdShown, is above the limit, so it stays.
        if (state < 2 && !isAdFree(context)) {
            prefs(context).edit().putInt("removeAdState", state + 1).apply();
        }
    }

    public static void markRemoveAdShown(Context context) {
        prefs(context).edit().putInt("removeAdState", 3).apply();
    }

    /**
     * Parses one "package,state" entry of the launcher's shortcut permission list; state 1 means
     * granted. Returns null for an entry without both parts or with a state that is not a number.
     */
    public static ShortcutPermissionEntry parseEntry(String entry) {
        // Parentheses are stripped first, so "(com.a,1)" and "com.a, 1" both mean granted.
        // "com.a,2" means not granted, and any parts after the second are ignored.
        String[] parts = entry.replace("(", "").replace(")", "").split(",");
        if (parts.length < 2 || parts[0].trim().isEmpty()) {
            return null;
        }
        try {
            return new ShortcutPermissionEntry(parts[0].trim(), Integer.parseInt(parts[1].trim()) == 1);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
