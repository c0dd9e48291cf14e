package ads.listener;

import android.widget.FrameLayout;

import ads.core.BannerView;
import app.logging.ErrorInfo;

/**
 * Callbacks for banner ad events.
 */
public interface BannerAdListener2 {

    void onBannerAdHidden();

    /**
     * @param bannerView the banner view showing the ad
     * @param layout the layout parameters for the banner view
     */
    void onBannerAdLayoutReady(BannerView bannerView, FrameLayout.LayoutParams layout);

    void onBannerAdLoadFailed(ErrorInfo errorInfo);

    void onBannerAdClicked();
    void onBannerAdExpanded();
}
