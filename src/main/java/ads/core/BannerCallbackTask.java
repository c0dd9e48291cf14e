/*
 * Runs one banner callback step for an AdInstanceSession on whichever thread executes it, and mode
 * picks the step. Mode 0 and any mode other than 1 read the session's show listener reference, log
 * a trace line with the ad info and forward a shown or a clicked event to the banner's listener.
 * Mode 1 reports the session's analytics and then destroys the ad instance.
 */
package ads.core;

import adunits.BannerEventListener;
import com.google.android.gms.internal.ads.nc_2;
import com.unity3d.ironsourceads.banner.BannerAdView;
import java.util.ArrayList;
import app.logging.LogTag;

public final class BannerCallbackTask implements Runnable{
    public final AdInstanceSession owner;
    /**
     * 0 is shown, 1 is report and destroy, and every other value is a click.
     */
    public final int mode;

    public BannerCallbackTask(AdInstanceSession owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // The reference can be empty by the time this runs, and then nothing is logged or
                // forwarded.
                final AdTag adTag = (AdTag) owner.showListenerRef.get();
                if (adTag != null) {
                    // The tag must be a BannerAdView at runtime, or this cast throws
                    // ClassCastException.
                    final BannerAdView bannerAdView = (BannerAdView) adTag;
                    final Object adInfo = bannerAdView.getAdInfo();
                    final String concat = "BannerAdViewListener onBannerAdShown adInfo: ".concat(String.valueOf(adInfo));
                    LogTag.CALLBACK.logTraceMessage(concat);
                    final BannerEventListener listener = bannerAdView.c;
                    // With no listener attached, the shown event is only logged and goes nowhere
                    // else.
                    if (listener != null) {
                        listener.onBannerAdShown(bannerAdView);
                    }
                }
            }
            case 1 ->
            {
                // A new reporter is built on every run and gets the analytics before destroyAd
                // runs, so the report is made even if the destroy then throws.
                final nc_2 reporter = new nc_2(new ArrayList(), 112);
                final AdInstanceSession adInstanceSession = owner;
                reporter.b(adInstanceSession.analytics);
                final AdEventHandler networkDestroyApi = adInstanceSession.networkDestroyApi;
                final AdRequest2 adInstance = adInstanceSession.adInstance;
                // getClass throws NullPointerException when the handler is null, so a missing
                // handler fails here even though destroyAd is static.
                networkDestroyApi.getClass();
                AdEventHandler.destroyAd(adInstance);
            }
            // Any mode other than 0 or 1, including a negative one, is handled as a click.
            default -> {
                final AdTag adTag1 = (AdTag) owner.showListenerRef.get();
                if (adTag1 != null) {
                    final BannerAdView bannerAdView1 = (BannerAdView) adTag1;
                    final Object adInfo1 = bannerAdView1.getAdInfo();
                    final String concat2 = "BannerAdViewListener onBannerAdClicked adInfo: ".concat(String.valueOf(adInfo1));
                    LogTag.CALLBACK.logTraceMessage(concat2);
                    final BannerEventListener listener1 = bannerAdView1.c;
                    if (listener1 != null) {
                        listener1.onBannerAdClicked(bannerAdView1);
                    }
                }
            }
        }

    }
}
