/*
 * Reads the adapter instance's loaded flag; a null instance throws NullPointerException.
 */
package adutil;

import mediation.AdapterInstance;

/** Whether an adapter instance holds an ad ready to show. */
public final class ReadyCheck {
    private ReadyCheck() {
    }

    public static boolean isReady(AdapterInstance instance) {
        return instance.loaded;
    }
}
