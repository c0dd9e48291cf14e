package device;

/**
 * Device facts read when a shortcut is pinned: whether they were collected, and whether this
 * device's launcher refuses a shortcut's activity from API 29 on.
 */
public final class DeviceInfo {
    public static boolean initialized;
    public static boolean blocksShortcutActivity;

    private DeviceInfo() {}
}
