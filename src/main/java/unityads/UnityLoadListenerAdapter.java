/*
 * Adapts internal load callbacks to Unity's IUnityAdsLoadListener for one fixed placement, mapping
 * internal error codes to UnityAdsLoadError values and passing the error message through.
 */
package unityads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;

import ads.config.AdObject;
import ads.proto.LoadErrorCode;
import app.ads3.AdLoadListener;

public final class UnityLoadListenerAdapter implements AdLoadListener {
    public final IUnityAdsLoadListener listener;
    public final String placementId;

    public UnityLoadListenerAdapter(String placementId, IUnityAdsLoadListener iUnityAdsLoadListener) {
        this.listener = iUnityAdsLoadListener;
        this.placementId = placementId;
    }

    @Override
    public final void onAdLoadFail(UnityAdsError unityAdsError) {
        // fromCode can return null; then the default INTERNAL_ERROR is kept.
        LoadErrorCode errorCode = LoadErrorCode.fromCode(unityAdsError.getCode());
        UnityAds.UnityAdsLoadError unityAdsLoadError = UnityAds.UnityAdsLoadError.INTERNAL_ERROR;
        if (errorCode != null) {
            // Mapping by enum ordinal: 1 gives TIMEOUT, 10 gives NO_FILL, 11 gives
            // INITIALIZE_FAILED, and any other ordinal keeps INTERNAL_ERROR; reordering
            // LoadErrorCode changes this mapping.
            int ordinal = errorCode.ordinal();
            if (ordinal != 1) {
                if (ordinal != 10) {
                    if (ordinal == 11) {
                        unityAdsLoadError = UnityAds.UnityAdsLoadError.INITIALIZE_FAILED;
                    }
                } else {
                    unityAdsLoadError = UnityAds.UnityAdsLoadError.NO_FILL;
                }
            } else {
                unityAdsLoadError = UnityAds.UnityAdsLoadError.TIMEOUT;
            }
        }
        this.listener.onUnityAdsFailedToLoad(this.placementId, unityAdsLoadError, unityAdsError.getMessage());
    }

    @Override
    public final void onAdLoaded(AdObject adObject) {
        // The loaded AdObject is not passed on; only the stored placement id reaches Unity's
        // listener.
        this.listener.onUnityAdsAdLoaded(this.placementId);
    }
}
