/*
 * Load callback for AdMob app-open ads that writes its results back into the owning
 * AdMobAppOpenManager. It clears the loading flag, stores or clears the ad and reports success or
 * failure to the result listener. On failure it also makes one retry through preload.
 */
package solrivia;

import java.util.Date;

import callback.AdResult;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdMobAppOpenLoadCallback extends AdLoadCallback {
    public final AdMobAppOpenManager owner;

    public AdMobAppOpenLoadCallback(AdMobAppOpenManager adMobAppOpenManager) {
        this.owner = adMobAppOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        String.valueOf(loadError);
        AdMobAppOpenManager adMobAppOpenManager = this.owner;
        adMobAppOpenManager.loading = false;
        adMobAppOpenManager.ad = null;
        AdResult adResult = adMobAppOpenManager.listener;
        if (adResult != null) {
            adResult.onResult(false);
        }
        // Trace: retryCount 0 and a failure set it to 1 and call preload; a second failure sees 1
        // and stops; a success resets it to 0.
        int retries = adMobAppOpenManager.retryCount;
        // Only one retry per failed load
        if (retries == 1) {
            return;
        }
        adMobAppOpenManager.retryCount = retries + 1;
        // loading is cleared above, so the loadAd reached through preload is not blocked by its
        // own guard.
        adMobAppOpenManager.preload();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd adBidRef = (AppOpenAd) obj;
        AdMobAppOpenManager adMobAppOpenManager = this.owner;
        adMobAppOpenManager.loading = false;
        adMobAppOpenManager.ad = adBidRef;
        adMobAppOpenManager.retryCount = 0;
        // Stores the load time in epoch milliseconds for preload's four-hour freshness check.
        adMobAppOpenManager.loadedTime = new Date().getTime();
        AdResult adResult = adMobAppOpenManager.listener;
        if (adResult != null) {
            adResult.onResult(true);
        }
    }
}
