/*
 * Forwards show-lifecycle events to an optional IUnityAdsShowListener. Click, start, completion
 * and error events reach it when it is non-null, and left-application and rewarded events are
 * dropped.
 */
package unityads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.config.UnityAdListener;

public final class UnityShowListenerAdapter implements UnityAdListener {
    public final IUnityAdsShowListener listener;

    public UnityShowListenerAdapter(IUnityAdsShowListener iUnityAdsShowListener) {
        this.listener = iUnityAdsShowListener;
    }

    @Override
    public final void onClick(String placementId) {
        // Every forwarding method checks the listener for null, so an adapter built with null
        // silently ignores all events.
        IUnityAdsShowListener iUnityAdsShowListener = this.listener;
        if (iUnityAdsShowListener != null) {
            iUnityAdsShowListener.onUnityAdsShowClick(placementId);
        }
    }

    @Override
    public final void onComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        IUnityAdsShowListener iUnityAdsShowListener = this.listener;
        if (iUnityAdsShowListener != null) {
            iUnityAdsShowListener.onUnityAdsShowComplete(placementId, unityAdsShowCompletionState);
        }
    }

    @Override
    public final void onError(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        IUnityAdsShowListener iUnityAdsShowListener = this.listener;
        if (iUnityAdsShowListener != null) {
            iUnityAdsShowListener.onUnityAdsShowFailure(placementId, unityAdsShowError, message);
        }
    }

    /**
     * The Unity show listener has no counterpart for this event, so nothing is forwarded.
     */
    @Override
    public final void onLeftApplication(String placementId) {
    }

    /**
     * The reward event is dropped; the listener learns the outcome only through the completion
     * state passed to onComplete.
     */
    @Override
    public final void onRewarded(String placementId) {
    }

    @Override
    public final void onStart(String placementId) {
        IUnityAdsShowListener iUnityAdsShowListener = this.listener;
        if (iUnityAdsShowListener != null) {
            iUnityAdsShowListener.onUnityAdsShowStart(placementId);
        }
    }
}
