/*
 * Runs one of the result screen's actions, chosen by type. Type 0 starts the purchase flow for
 * removing ads and logs the event. Any other type sends the user to the home screen.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import solrivia.ActivityTracker;
import app.util2.AppUtils;
import app.billing3.BillingManager;
import io.beldato.xiconchanger.activity.ResultActivity;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

public final class ResultAction implements Runnable {
    public final int type;
    public final ResultActivity activity;

    public ResultAction(ResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ResultActivity activity = this.activity;

                // The activity goes to billing as a soft reference, which on its own does not stop
                // the screen from being collected.
                SoftReference activityRef = new SoftReference<>(activity);
                List<String> skuList = Collections.singletonList("xic.android.remove.ads");

                BillingManager manager = new BillingManager(activity.getApplicationContext(), skuList, activityRef);

                // The tracker flag is set before connect, so it is already in place when the
                // purchase flow starts.
                ActivityTracker.instance.skipNextCheck = true;
                manager.connect(activity, skuList, activityRef, false);

                AppUtils.logAdEvent("IconChangedResult_RemoveAds");
                break;
            }

            default: {
                Context context = this.activity.self;
                if (context != null) {
                    Intent home = new Intent(Intent.ACTION_MAIN)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addCategory(Intent.CATEGORY_HOME);

                    // A failed launch is ignored, so a missing home screen or a refused start
                    // leaves the user on this screen; a null self does nothing at all.
                    try {
                        context.startActivity(home);
                    } catch (ActivityNotFoundException | SecurityException ignore) {
                    }
                }
                break;
            }
        }
    }
}
