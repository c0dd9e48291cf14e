/*
 * Handles an ad result for the icon pick screen. On success it runs the activity's pending reward
 * callback once and clears it. The result is then passed on to the parent handler whether or not
 * the ad failed.
 */
package app.ui2;

import solrivia.IconPackUnlocker;
import io.beldato.xiconchanger.activity.IconPickActivity;

public final class CompletionListener extends IconPackUnlocker {
    public final IconPickActivity activity;

    public CompletionListener(IconPickActivity activity, IconPickActivity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onAdResult(String placement, boolean failed) {
        if (!failed) {
            IconPickActivity activity = this.activity;
            RewardedVideoRunnable localRewardedVideoRunnable = activity.watchAdSuccessCallback;
            if (localRewardedVideoRunnable != null) {
                localRewardedVideoRunnable.run();
                // Clearing the field after running it keeps a later successful result from
                // granting the same reward again.
                activity.watchAdSuccessCallback = null;
            }
        }
        super.onAdResult(placement, failed);
    }
}
