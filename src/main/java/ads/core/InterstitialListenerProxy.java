/*
 * Relays each interstitial callback to the listener held in its AdapterFactory base. Each method
 * reads that listener once and wraps the call in a task carrying the instance id and listener. It
 * then passes the task to post along with whether the listener is non-null. Failures use
 * InterstitialFailureTask, with mode 0 for load and 1 for show. Ready and closed use
 * InterstitialEventTask, with modes 0 and 1.
 */
package ads.core;

import com.google.android.gms.internal.ads.jt1;
import com.google.android.gms.internal.ads.ku1;

import ads3.InterstitialAdListener2;
import app.logging.ErrorInfo;

public final class InterstitialListenerProxy extends AdapterFactory implements InterstitialAdListener2 {
    @Override
    public final void onInterstitialAdClicked(String str) {
        // The listener is captured at this point, so the task calls the listener that was present
        // when the event arrived, even if the field changes before the task runs.
        InterstitialAdListener2 interstitialAdListener2 = (InterstitialAdListener2) this.listener;
        post(new jt1(this, str, interstitialAdListener2, 22), interstitialAdListener2 != null);
    }

    @Override
    public final void onInterstitialAdClosed(String str) {
        InterstitialAdListener2 interstitialAdListener2 = (InterstitialAdListener2) this.listener;
        post(new InterstitialEventTask(this, str, interstitialAdListener2, 1), interstitialAdListener2 != null);
    }

    @Override
    public final void onInterstitialAdLoadFailed(String str, ErrorInfo errorInfo) {
        InterstitialAdListener2 interstitialAdListener2 = (InterstitialAdListener2) this.listener;
        // The mode argument 0 makes the task report a load failure rather than a show failure.
        post(new InterstitialFailureTask(this, str, errorInfo, interstitialAdListener2, 0), interstitialAdListener2 != null);
    }

    @Override
    public final void onInterstitialAdOpened(String str) {
        InterstitialAdListener2 interstitialAdListener2 = (InterstitialAdListener2) this.listener;
        post(new ku1(this, str, interstitialAdListener2, 18), interstitialAdListener2 != null);
    }

    @Override
    public final void onInterstitialAdReady(String str) {
        InterstitialAdListener2 interstitialAdListener2 = (InterstitialAdListener2) this.listener;
        post(new InterstitialEventTask(this, str, interstitialAdListener2, 0), interstitialAdListener2 != null);
    }

    @Override
    public final void onInterstitialAdShowFailed(String str, ErrorInfo errorInfo) {
        InterstitialAdListener2 interstitialAdListener2 = (InterstitialAdListener2) this.listener;
        post(new InterstitialFailureTask(this, str, errorInfo, interstitialAdListener2, 1), interstitialAdListener2 != null);
    }
}
