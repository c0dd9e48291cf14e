package app.ui2;

import io.beldato.xiconchanger.activity.MainActivity;

/**
 * One open main screen, as the service lists them.
 */
public final class ActivityRecord {
    public final MainActivity activity;

    public ActivityRecord(MainActivity activity) {
        this.activity = activity;
    }
}
