/*
 * Makes a new surface sync group on each call, all under the same name.
 */
package surfacesync;

import android.window.SurfaceSyncGroup;

/**
 * Makes surface sync groups.
 */
public final class SyncGroups {
    private SyncGroups() {
    }

    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("surface-sync");
    }
}
