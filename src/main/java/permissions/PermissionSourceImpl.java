/*
 * Looks up the controller's method once by reflection, at construction. Each query then invokes it
 * with the shortcut permission type, the caller's uid and pid and a null string, and unboxes the
 * Integer it returns.
 */
package permissions;

import java.lang.reflect.Method;

/** Asks the device's permission manager (StubController.holdForGetPermissionSelection) for the shortcut permission. */
public final class PermissionSourceImpl implements PermissionSource {

    /** The permission type of the launcher shortcut. */
    public static final int SHORTCUT_PERMISSION_TYPE = 16777216;

    private final Class<?> controller;
    private final Method holdForGetPermissionSelection;

    public PermissionSourceImpl(Class<?> controller) throws NoSuchMethodException {
        this.controller = controller;
        // Construction fails with NoSuchMethodException when the class declares no such method
        // taking three ints and a String, so a built instance always holds the method.
        this.holdForGetPermissionSelection = controller.getDeclaredMethod("holdForGetPermissionSelection", Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class);
    }

    @Override
    public int selectPermission(int uid, int pid) throws Exception {
        // The receiver passed is the Class object itself, which only a static method ignores. A
        // null result throws NullPointerException on unboxing.
        return ((Integer) holdForGetPermissionSelection.invoke(controller, SHORTCUT_PERMISSION_TYPE, uid, pid, null)).intValue();
    }
}
