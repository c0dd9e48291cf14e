/*
 * Mutable description of one launchable activity: its label, package, activity class name and
 * icon. The no-argument constructor leaves every field null so it can be filled in later.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * A launcher activity of an installed app.
 */
public final class AppItem {

    public String label;
    public String packageName;
    public String activityName;
    public Drawable icon;

    public AppItem() {
    }

    public AppItem(String label, String packageName, String activityName, Drawable icon) {
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
        this.icon = icon;
    }
}
