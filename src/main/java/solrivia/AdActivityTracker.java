/*
 * Process-wide lifecycle observer that reacts to activities by simple class name. It keeps two
 * flags: mainResumed and widgetOpen. It finishes an AdActivity that is created while widgetOpen is
 * set, or stopped while mainResumed is false. It also appends AppLovinFullscreenActivity instances
 * to a shared list and dismisses the billing dialog whenever an ad activity resumes.
 */
package solrivia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.purchase.BillingDialogManager;

import app.util.ItemHolderRef;

import java.util.ArrayList;

public final class AdActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final AdActivityTracker INSTANCE = new AdActivityTracker();
    public Activity adActivity;
    public boolean mainResumed;
    public boolean widgetOpen;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Dereferences activity so that a null argument fails here with a NullPointerException;
        // every callback starts this way.
        activity.getClass();
        String simpleName = activity.getClass().getSimpleName();
        // Matching is by simple name only, so a class named AdActivity in any package is treated
        // the same.
        if (simpleName.equals("AdActivity")) {
            if (this.widgetOpen) {
                // Returning right after finish skips the rest of the method; the AppLovin check
                // below could not match this name anyway.
                activity.finish();
                return;
            } else {
                this.adActivity = activity;
            }
        }
        if (simpleName.equals("AppLovinFullscreenActivity")) {
            // The shared holder's activities list is cast to ArrayList, so it must really be an
            // ArrayList or this line throws ClassCastException.
            ArrayList arrayList = (ArrayList) ItemHolderRef.getInstance().activities;
            arrayList.add(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        String simpleName = activity.getClass().getSimpleName();
        if (simpleName.equals("AdActivity")) {
            // Clearing the field stops the tracker from keeping a reference to a destroyed ad
            // activity.
            this.adActivity = null;
        } else if (simpleName.equals("WidgetMainActivity")) {
            // widgetOpen becomes true when WidgetMainActivity is destroyed, and only a resume of
            // WidgetMainActivity or MainActivity clears it again.
            this.widgetOpen = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        String simpleName = activity.getClass().getSimpleName();
        if (simpleName.equals("WidgetMainActivity")) {
            this.mainResumed = false;
            this.widgetOpen = false;
        } else if (simpleName.equals("AppLovinInterstitialActivity") || simpleName.equals("AppLovinFullscreenActivity") || simpleName.equals("AdActivity")) {
            BillingDialogManager.getInstance().dismissDialog();
        } else if (simpleName.equals("MainActivity")) {
            this.mainResumed = true;
            this.widgetOpen = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        if (activity.getClass().getSimpleName().equals("AdActivity")) {
            // The first child of the content frame gets fitsSystemWindows turned off; the null
            // check covers a content view with no children yet.
            View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            if (childAt != null) {
                childAt.setFitsSystemWindows(false);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        // mainResumed is only set by a MainActivity resume and cleared by a WidgetMainActivity
        // resume, so stopping AdActivity after the widget screen was resumed finishes it.
        if (!this.mainResumed && activity.getClass().getSimpleName().equals("AdActivity")) {
            activity.finish();
        }
    }
}
