/*
 * Compares icon packs or gifs by the rule that the kind selects, reading install times from a
 * PackageManager or saved positions from the owner's order map. The owner's type must match the
 * kind.
 */
package app.sort;

import android.content.pm.PackageManager;

import androidx.collection.SimpleArrayMap;

import app.iconpack.IconPackManager;
import app.iconpack2.ImportedPackStore;
import app.model.IconPackItem;

import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.util.Comparator;

/**
 * Kind 2 orders third-party packs by install time, newest first. Kind 5 orders gifs and kind 6
 * imported packs by their saved index; entries without one go last.
 */
public final class AppComparator implements Comparator<Object> {
    public final int kind;
    public final Object owner;

    public AppComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 2: {
                PackageManager pm = (PackageManager) owner;
                // The arguments are swapped to sort in descending order: installs at times 200 and
                // 100 put the 200 pack first.
                return Long.compare(installTime(pm, ((IconPackItem) b).id), installTime(pm, ((IconPackItem) a).id));
            }
            case 5: {
                SimpleArrayMap order = ((IconPackManager) owner).orderMap;
                return Integer.compare(index(order, ((GifBean) a).url), index(order, ((GifBean) b).url));
            }
            // Every kind other than 2 and 5 takes this branch.
            default: {
                SimpleArrayMap order = ((ImportedPackStore) owner).map;
                return Integer.compare(index(order, ((IconPackItem) a).id), index(order, ((IconPackItem) b).id));
            }
        }
    }

    private static int index(SimpleArrayMap order, String key) {
        Object value = order.get(key);
        // A missing or non-Integer entry becomes Integer.MAX_VALUE, so saved positions 0 and 3
        // come before any unsaved entry.
        return value instanceof Integer ? (Integer) value : Integer.MAX_VALUE;
    }

    private static long installTime(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // An uninstalled or unreadable package counts as time 0, so it sorts after the
            // installed ones.
            return 0L;
        }
    }
}
