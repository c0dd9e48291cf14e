/*
 * Pairs a ShortcutInfo with a context, so the same shortcut can go to ShortcutManager through
 * toShortcutInfo or into a launcher broadcast through addToIntent. wrap converts a whole list,
 * keeping its order and sharing one context.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A home-screen shortcut, usable both with ShortcutManager and with the launcher's install
 * broadcast.
 */
public class ShortcutInfoCompat {
    public final Context context;
    public final ShortcutInfo info;

    public ShortcutInfoCompat(Context context, ShortcutInfo info) {
        this.context = context;
        this.info = info;
    }

    public static List<ShortcutInfoCompat> wrap(Context context, List<ShortcutInfo> shortcuts) {
        List<ShortcutInfoCompat> result = new ArrayList<>(shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            result.add(new ShortcutInfoCompat(context, shortcut));
        }
        return result;
    }

    public ShortcutInfo toShortcutInfo() {
        return info;
    }

    /** Puts the shortcut's launch intent and label into an install-shortcut broadcast. */
    public Intent addToIntent(Intent outIntent) {
        Intent[] intents = info.getIntents();
        // Only the last of the shortcut's intents is passed on, as the one the shortcut launches;
        // the label is the short label as plain text.
        outIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intents[intents.length - 1])
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, info.getShortLabel().toString());
        return outIntent;
    }
}
