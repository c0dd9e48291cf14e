// Stand-in for an ad network's mediation adapter interface.
package adapters;

import android.content.Context;
import ads.core.AdInstance;
import ads.core.AdLoadListener;
import java.util.HashMap;
import org.json.JSONObject;

public interface NetworkAdapter {
    void applyConfiguration(JSONObject config);

    void onResume(Context context);

    void onPause(Context context);

    int getApiVersion();

    void loadBannerAd(String placement, String payload, AdInstance instance, AdLoadListener listener);

    void loadBannerAdForBidding(String placement, String payload, AdInstance instance, AdLoadListener listener);

    void loadInterstitialAd(AdInstance instance, HashMap<?, ?> extras, AdLoadListener listener);

    void loadRewardedAd(AdInstance instance, HashMap<?, ?> extras, AdLoadListener listener);

    void loadNativeAd(AdInstance instance, HashMap<?, ?> extras, AdLoadListener listener);

    void destroyBannerAd(AdInstance instance);

    void destroyNativeAd(AdInstance instance);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();

    void onAdLeftApplication();
}
