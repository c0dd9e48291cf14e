package surface;

import android.window.SurfaceSyncGroup;

/**
 * Keeps the sync group that a surface change joins.
 */
public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;
}
