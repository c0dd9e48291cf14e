/*
 * Keeps, for each ad format, whether it was requested and whether it has started, and holds the
 * current activity for the whole process.
 */
package mediation;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Which ad formats were asked for and which have started.
 */
public class MediationManager {
    /**
     * A weak reference so the activity can still be garbage collected; volatile so a reference set
     * on one thread is seen on others. getActivity returns null before any set and after the
     * activity is collected.
     */
    private static volatile WeakReference<Activity> activity = new WeakReference<>(null);

    public boolean interstitialInitialized;
    public boolean interstitialRequested;
    public boolean rewardedVideoInitialized;
    public boolean rewardedVideoRequested;
    public boolean bannerInitialized;
    public boolean bannerRequested;

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static Activity getActivity() {
        return activity.get();
    }

    public void onFormatInitialized(AdFormat format) {
        // Any format other than INTERSTITIAL or REWARDED_VIDEO, BANNER included, marks the banner;
        // a null format makes the switch throw NullPointerException.
        switch (format) {
            case INTERSTITIAL:
                interstitialInitialized = true;
                break;
            case REWARDED_VIDEO:
                rewardedVideoInitialized = true;
                break;
            default:
                bannerInitialized = true;
                break;
        }
    }
}
