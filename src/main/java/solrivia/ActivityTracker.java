/*
 * Shows the splash screen again when the app comes back to the foreground after a long pause. As
 * activity lifecycle callbacks, it records the uptime of each pause and compares it with the
 * current uptime on each resume. The first MainActivity resume only marks the main screen as
 * launched. Ad, billing, navigation, splash and widget screens are ignored on resume, and
 * skipNextCheck lets other code waive the next check once.
 */
package solrivia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.android.billingclient.api.ProxyBillingActivity;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.google.android.gms.ads.AdActivity;

import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.activity.SplashActivity;
import io.beldato.xiconchanger.activity.WidgetMainActivity;
import io.beldato.xiconchanger.bridge.XicNavigationActivity;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Uptime of the latest recorded pause. It starts at 0, so before any pause is recorded the gap
     * equals the full uptime.
     */
    public long lastPausedTime;

    public boolean mainLaunched = false;

    public boolean skipNextCheck;

    public boolean splashDisabled = false;

    public static final ActivityTracker instance = new ActivityTracker();

    public static final Class[] excludedActivities = {
        AppLovinFullscreenActivity.class,
        AdActivity.class,
        ProxyBillingActivity.class,
        XicNavigationActivity.class,
        SplashActivity.class,
        WidgetMainActivity.class,
    };

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity.getClass() == XicNavigationActivity.class) {
            return;
        }
        // uptimeMillis stops during deep sleep, so time the device spends asleep doesn't count
        // toward the gap.
        lastPausedTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Class activityClass = activity.getClass();
        // SplashActivity is in this list, so the splash started below doesn't trigger another
        // splash when it resumes.
        for (int i = 0, len = excludedActivities.length; i < len; i++) {
            if (activityClass == excludedActivities[i]) {
                return;
            }
        }

        ActivityTracker tracker = ActivityTracker.instance;
        // One-shot flag: it is cleared here whether or not the splash would have been shown.
        boolean skip = tracker.skipNextCheck;
        if (skip) {
            tracker.skipNextCheck = false;
        }

        boolean mainLaunched = this.mainLaunched;
        // Example: a pause at uptime 1,000,000 and a resume at 1,200,000 give a gap of 200,000 ms,
        // which is over the limit, so the splash starts unless it is skipped or disabled. The
        // first MainActivity resume never shows it.
        if (!mainLaunched
            && activityClass == MainActivity.class) {
            this.mainLaunched = true;
        } else if (SystemClock.uptimeMillis() - lastPausedTime > 180_000 // 3 min
            && !skip
            && !splashDisabled) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra("MODE_HOT", true);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
}
