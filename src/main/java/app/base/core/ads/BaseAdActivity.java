/*
 * An activity base that keeps at most one MAX interstitial in interstitialAd. Registering a slot
 * first destroys the previous ad, and onDestroy destroys the current one.
 */
package app.base.core.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;

import app.util.IconPackUtils;

/**
 * Screen that hosts the ad module's MAX ads: no ads for ad-free users, and one interstitial
 * loaded at a time, released with the screen.
 */
public abstract class BaseAdActivity extends AppCompatActivity {
    public MaxInterstitialAd interstitialAd;

    public boolean isAdFree() {
        return IconPackUtils.isAdFree(getApplicationContext());
    }

    /** Loads an interstitial for the slot; it replaces the one loaded before. */
    public void registerInterstitialAd(MaxInterstitialAdSlot slot) {
        // The old ad is destroyed even for ad-free users, so an ad-free user is left with no
        // loaded ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (isAdFree()) {
            return;
        }
        MaxInterstitialAd ad = new MaxInterstitialAd(slot.adUnitId, this);
        // The slot receives the ad's load, show and click callbacks.
        ad.setListener(slot);
        interstitialAd = ad;
        ad.loadAd();
        slot.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
