/*
 * Adds open and close hooks for an activity to the platform's activity lifecycle callbacks.
 */
package ads.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
    void handleActivityOpen(Activity activity);

    void handleActivityClose(Activity activity);
}
