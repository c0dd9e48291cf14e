/*
 * Handles the two buttons of the widget guide screen: mode 0 opens the guide video link from a
 * string resource, and any other mode sends the user to the home screen.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.FromWidgetGuideActivity;

import app.util.AnalyticsTracker;

public final class WidgetGuideClickListener implements View.OnClickListener {

    public final int mode;
    public final FromWidgetGuideActivity activity;

    public WidgetGuideClickListener(FromWidgetGuideActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AnalyticsTracker.openUrl(activity.context, activity.getString(R.string.widget_guide_video_url));
                break;
            default:
                Context context = activity.context;
                // Without a context nothing happens.
                if (context != null) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, which lets the launch start from a
                    // context that is not an activity.
                    intent.setFlags(0x10000000);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    try {
                        // Failures to open the home screen are swallowed, leaving the user on the
                        // current screen.
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException | SecurityException e) {
                        // ignore
                    }
                }
                break;
        }
    }
}
