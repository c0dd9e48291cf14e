/*
 * Callbacks for one ad show, each taking a string first; onError adds the show error and a
 * message, and onComplete adds the completion state.
 */
package ads.config;

import com.unity3d.ads.UnityAds;

public interface UnityAdListener {

    void onStart(String s);
    void onRewarded(String s);
    void onError(String s, UnityAds.UnityAdsShowError unityAdsError, String msg);
    void onClick(String s);
    void onComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState);
    void onLeftApplication(String s);
}
