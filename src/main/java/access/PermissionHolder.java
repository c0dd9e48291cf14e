/*
 * Lazily makes one shared permission source from a class found by name, behind a synchronized
 * getter.
 */
package access;

import permissions.PermissionSource;
import permissions.PermissionSourceImpl;

/** Holds the shortcut permission source of the device, or none where the device has no permission manager. */
public final class PermissionHolder {

    private static PermissionSource instance;

    private PermissionHolder() {
    }

    public static synchronized PermissionSource getInstance() {
        if (instance == null) {
            try {
                instance = new PermissionSourceImpl(Class.forName("com.huawei.hsm.permission.StubController"));
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // The failure is not cached: instance stays null, so every later call tries the
                // class lookup again, and callers must handle a null result.
                return null;
            }
        }
        return instance;
    }
}
