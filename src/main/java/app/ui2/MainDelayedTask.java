/*
 * Deferred work run against the main screen, chosen by mode. Mode 0 connects a BillingManager for
 * the single remove-ads subscription id and logs the event. Any other mode hides the view held in
 * binding.c. MainMenuClickListener posts it in mode 1 after a 500 ms delay.
 */
package app.ui2;

import android.view.View;

import io.beldato.xiconchanger.activity.MainActivity;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

import solrivia.ActivityTracker;
import app.billing3.BillingManager;
import app.util2.AppUtils;

public final class MainDelayedTask implements Runnable {

    public MainDelayedTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MainActivity activity = this.activity;
                // The billing manager gets the activity only through a SoftReference, so it does
                // not keep the activity strongly reachable.
                SoftReference softReference = new SoftReference(activity);
                List subsIds = Collections.singletonList("xic.android.remove.ads");
                BillingManager billingManager = new BillingManager(activity.getApplicationContext(), subsIds, softReference);
                // skipNextCheck is set before connect(), so it is already in place when billing
                // starts.
                ActivityTracker.instance.skipNextCheck = true;
                billingManager.connect(activity, subsIds, softReference, false);
                AppUtils.logAdEvent("Main_RemoveAds");
                break;
            // Any mode other than 0 hides binding.c; the delayed post from the menu click uses
            // mode 1.
            default:
                MainActivity mainActivity = this.activity;
                View view = (View) mainActivity.binding.c;
                view.setVisibility(View.GONE);
                break;
        }
    }
}
