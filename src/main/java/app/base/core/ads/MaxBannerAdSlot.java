/*
 * A banner listener on AdListenerBase with the fixed type "Banner". onLoadStarted forwards to
 * load(), and expand and collapse events are ignored.
 */
package app.base.core.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

import solrivia.AdListenerBase;

/**
 * Listener of a MAX banner for a function; adView is the banner, null while none was made.
 */
public class MaxBannerAdSlot extends AdListenerBase implements MaxAdViewAdListener {
    /**
     * This class never sets it, so it stays null until a caller assigns it.
     */
    public MaxAdView adView;

    public MaxBannerAdSlot(String function, String adUnitId) {
        super(function, "Banner", adUnitId);
    }

    public void onLoadStarted() {
        load();
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
