/*
 * Pairs a package name with whether it holds the shortcut permission, both fixed at construction.
 */
package shortcut;

/**
 * One app's entry in a launcher's shortcut permission list.
 */
public final class ShortcutPermissionEntry {
    public final String packageName;
    public final boolean granted;

    public ShortcutPermissionEntry(String packageName, boolean granted) {
        this.packageName = packageName;
        this.granted = granted;
    }
}
