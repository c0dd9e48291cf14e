/*
 * Answers every show request with a NOT_READY error that carries the options' object id.
 */
package app.services;

import ads.config.UnityAdListener;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a loaded ad object. Nothing loads here (every load answers no fill), so no object is ready.
 */
public final class AdConstants {
    public void show(String placementId, UnityAdsShowOptions options, UnityAdListener listener, CoroutineScope scope) {
        // The listener is called right away on the calling thread, before show returns.
        listener.onError(placementId, UnityAds.UnityAdsShowError.NOT_READY,
                "No ad loaded for object id " + options.getObjectId());
    }
}
