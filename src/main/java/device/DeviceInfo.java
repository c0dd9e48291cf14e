/*
 * Static flags that are false until set; they are not volatile.
 */
package device;

/**
 * What the app knows of the device: whether that was read, and whether the launcher refuses a
 * shortcut that names an activity (API 29 and later).
 */
public final class DeviceInfo {
    public static boolean initialized;
    public static boolean blocksShortcutActivity;

    private DeviceInfo() {
    }
}
