/*
 * handleThrowable adds the component to a static set and logs a warning, and isDisabled checks
 * that set. Nothing here skips a call, so callers test isDisabled first, and nothing here removes
 * a component again.
 */
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Guards calls into a component: once a call throws, that component is switched off.
 */
public final class SafeCallGuard {
    /**
     * Weak keys let a disabled component be collected, and the synchronized wrapper serializes add
     * and contains across threads.
     */
    private static final Set<Object> DISABLED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private SafeCallGuard() {
    }

    public static boolean isDisabled(Object component) {
        return DISABLED.contains(component);
    }

    public static void handleThrowable(Object component, Throwable throwable) {
        DISABLED.add(component);
        Log.w("SafeCallGuard", "Disabled after a failure", throwable);
    }
}
