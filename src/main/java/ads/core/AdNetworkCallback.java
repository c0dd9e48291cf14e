/*
 * Display failures also carry the ad's info; load failures carry only the error.
 */
package ads.core;

import app.config2.KeysetMultiHandler;

/**
 * Told when a rewarded ad fails to load or to show.
 */
public interface AdNetworkCallback {
    void onAdDisplayFailed(KeysetMultiHandler error, AdInfo2 adInfo);

    void onAdLoadFailed(KeysetMultiHandler error);
}
