/*
 * Receives either the loaded ad object or the error that stopped the load.
 */
package app.ads3;

import com.unity3d.ads.UnityAdsError;
import ads.config.AdObject;

public interface AdLoadListener {
    void onAdLoadFail(UnityAdsError error);

    void onAdLoaded(AdObject ad);
}
