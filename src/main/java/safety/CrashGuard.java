/*
 * Keeps failed owners in a process-wide set with weak keys, so a recorded owner can still be
 * garbage collected. handleThrowable adds the owner and logs a warning, and isCrashing checks
 * membership by equals and hashCode.
 */
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers objects and classes whose code threw, so that code is skipped from then on.
 */
public final class CrashGuard {
    private static final Set<Object> crashed = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CrashGuard() {
    }

    public static boolean isCrashing(Object owner) {
        return crashed.contains(owner);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        crashed.add(owner);
        Log.w("CrashGuard", "disabled after a failure: " + owner, error);
    }
}
