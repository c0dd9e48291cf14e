/*
 * Returns the app's pinned shortcuts through the getShortcuts overload added in API 30, so callers
 * must check the version first.
 */
package app.support;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

/**
 * Shortcut queries of API 30 and later.
 */
public final class ShortcutQueries {
    private ShortcutQueries() {
    }

    public static List<ShortcutInfo> getPinned(ShortcutManager manager) {
        return manager.getShortcuts(ShortcutManager.FLAG_MATCH_PINNED);
    }
}
