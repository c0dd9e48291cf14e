/*
 * An immutable row whose twelve fields are set once, in constructor order: create time, id, icon
 * bytes, label, intent URI, extras, removed flag, activity, install type, version, launch count
 * and launcher. The icon array is kept as passed, so changing the caller's array changes the
 * record.
 */
package records;

/**
 * One row of ShortcutHistoryEntity: a shortcut the app created, with its icon and launch intent.
 */
public final class ShortcutRecord {

    public final long createTime;
    public final String shortcutId;
    public final byte[] icon;
    public final String label;
    public final String intentUri;
    public final String extras;
    public final boolean removed;
    public final String activity;
    public final int installType;
    public final int version;
    public final int launchCount;
    public final String launcher;

    public ShortcutRecord(long createTime, String shortcutId, byte[] icon, String label, String intentUri, String extras,
                          boolean removed, String activity, int installType, int version, int launchCount, String launcher) {
        this.createTime = createTime;
        this.shortcutId = shortcutId;
        this.icon = icon;
        this.label = label;
        this.intentUri = intentUri;
        this.extras = extras;
        this.removed = removed;
        this.activity = activity;
        this.installType = installType;
        this.version = version;
        this.launchCount = launchCount;
        this.launcher = launcher;
    }
}
