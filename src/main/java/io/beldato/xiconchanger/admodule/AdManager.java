/*
 * Connects ad SDK objects to the app's activities and reports their results back to callers, with
 * AppLovin MAX serving rewarded, banner and interstitial ads and AdMob serving adaptive banners.
 * Rewarded ads turn an unlock function name into an action string and build a SimpleRewardedAd
 * whose AdResult carries a TaggedHolder of the activity and a FunctionUnlockCallback; the slot
 * then becomes the listener of a MaxRewardedAd. Banners are placed into a caller's container,
 * replacing whatever it held, and on IconStoreActivity their visibility and auto-refresh follow
 * the activity lifecycle. The MAX rewarded and banner paths run only when
 * AdConfig.instance.hostRegion is ABROAD. Interstitials are built as slots and handed to a
 * BaseAdActivity through registerInterstitialAd.
 */
package io.beldato.xiconchanger.admodule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.base.core.ads.BaseAdActivity;
import app.base.core.ads.IconPackActivity;
import app.base.core.ads.MaxBannerAdSlot;
import app.base.core.ads.MaxInterstitialAdSlot;
import analytics.EventLogger;
import app.bridge.TaggedHolder;
import app.base.common.ads.AdConfig;
import app.base.core.reward.FunctionUnlockCallback;
import callback.AdResult;

import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;

import java.util.Objects;

import solrivia.RewardedAdBase;
import solrivia.SimpleRewardedAd;

public class AdManager {
    /**
     * Eagerly created singleton and the only field, so every method works only on its arguments
     * and on AdConfig.
     */
    public final static AdManager instance = new AdManager();

    /**
     * Does nothing unless the region is ABROAD. The activity must be a BaseAdActivity and also an
     * XicBaseActivity or IconPackActivity, depending on the branch, or a cast throws
     * ClassCastException.
     */
    public void showRewardedAd(final String function, Activity activity, final UnlockListener unlockListener) {
        // Rewarded ads (AppLovin MAX) are only served under the abroad region's ad policy
        if (AdConfig.instance.hostRegion == AdConfig.HostRegion.ABROAD) {
            RewardedAdBase adSlot;
            // Objects.equals lets a null function pass this check, but the switch below then
            // throws NullPointerException. Both icon-pack functions take the else branch, which
            // reads the function from the activity instead of from this parameter.
            if (!Objects.equals(function, "UNLOCK_BUILT_IN_ICON_PACK_FUNCTION")
                    && !Objects.equals(function, "UNLOCK_THIRD_PARTY_ICON_PACK_FUNCTION")) {
                FunctionUnlockCallback unlockCallback = new FunctionUnlockCallback(unlockListener, function);
                String action;
                // Maps the function to its action, for example "UNLOCK_DARK_MODE_FUNCTION" becomes
                // "UNLOCK_DARK_MODE". Any other name throws AssertionError before any ad object is
                // built.
                switch (function) {
                    case "UNLOCK_GALLERY_FUNCTION":
                        action = "UNLOCK_ICON_FROM_GALLERY";
                        break;
                    case "UNLOCK_DARK_MODE_FUNCTION":
                        action = "UNLOCK_DARK_MODE";
                        break;
                    case "UNLOCK_APPS_FUNCTION":
                        action = "UNLOCK_ICON_FROM_APPS";
                        break;
                    default:
                        throw new AssertionError("not support");
                }
                // The ad shows its own loading dialog; its reward reaches the listener via the holder.
                adSlot = new SimpleRewardedAd((XicBaseActivity) activity, action,
                        new AdResult(13, new TaggedHolder(activity, unlockCallback)));
                // Enables retry and sets a 20000 ms (20 s) timeout on the slot.
                adSlot.retryEnabled = true;
                adSlot.timeoutMillis = 20000L;
            } else {
                IconPackActivity iconPackActivity = (IconPackActivity) activity;
                // The activity's value wins here: if the argument was the built-in function but
                // unlockFunction holds the third-party one, the third-party action is used and
                // reported.
                String unlockFunction = iconPackActivity.unlockFunction;
                FunctionUnlockCallback unlockCallback = new FunctionUnlockCallback(unlockListener, unlockFunction);
                String action;
                // A null unlockFunction throws NullPointerException at this equals call.
                if (unlockFunction.equals("UNLOCK_THIRD_PARTY_ICON_PACK_FUNCTION")) {
                    action = "UNLOCK_THIRD_PARTY_ICON_PACK";
                } else if (unlockFunction.equals("UNLOCK_BUILT_IN_ICON_PACK_FUNCTION")) {
                    action = "UNLOCK_BUILT_IN_ICON_PACK";
                } else {
                    throw new AssertionError("not support");
                }
                adSlot = new SimpleRewardedAd(iconPackActivity, action,
                        new AdResult(13, new TaggedHolder(activity, unlockCallback)));
                adSlot.retryEnabled = true;
                adSlot.timeoutMillis = 20000L;
            }
            // Both branches need the activity to be a BaseAdActivity as well, since it is the
            // context for the MAX instance.
            BaseAdActivity adActivity = (BaseAdActivity) activity;
            // The instance is keyed by the slot's adUnitId, so the SimpleRewardedAd constructor
            // must already have set that field.
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(adSlot.adUnitId, adActivity);
            adSlot.rewardedAd = rewardedAd;
            // The listener is attached before loadAd, so the slot receives every load callback
            // from the SDK.
            rewardedAd.setListener(adSlot);
            rewardedAd.loadAd();
            adSlot.load();
        }
    }

    /**
     * Receives the name of the function that was unlocked.
     */
    public interface UnlockListener {
        void onUnlocked(String unlockFunction);
    }

    /**
     * Callers must implement the click and load callbacks. Failure, display and hide default to
     * doing nothing.
     */
    public abstract static class AdEventListener {
        public abstract void onAdClicked2();

        /**
         * Success
         */
        public abstract void onAdLoaded2();

        /**
         * Failure
         */
        public void onAdFailed() {
        }

        /**
         * Full screen video display
         */
        public void onAdDisplayed2() {
        }

        /**
         * The full screen is closed
         */
        public void onAdHidden2() {
        }
    }

    /**
     * The container's context must be an AppCompatActivity that is also a BaseAdActivity, or this
     * throws RuntimeException. Any region other than ABROAD throws AssertionError.
     */
    public void showMaxBanner(String function, String allowFunction, String adUnitId, ViewGroup container,
                                     final AdEventListener adEventListener) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) container.getContext();
        if (!(appCompatActivity instanceof BaseAdActivity)) {
            throw new RuntimeException("not support");
        }

        // Only the abroad region's AppLovin MAX banners are implemented
        if (AdConfig.instance.hostRegion != AdConfig.HostRegion.ABROAD) {
            throw new AssertionError("Unimplemented type");
        }
        loadMaxBanner(function, allowFunction, (BaseAdActivity) appCompatActivity,
                adUnitId, container, null);
    }

    /**
     * Keeps visibility and auto-refresh in step. It is a no-op when adView is null, which is the
     * case when the activity was ad-free at load time.
     */
    private void setBannerVisible(MaxBannerAdSlot adSlot, boolean visible) {
        MaxAdView adView = adSlot.adView;
        if (null != adView) {
            if (visible) {
                adView.setVisibility(View.VISIBLE);
                adView.startAutoRefresh();
            } else {
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
            }
        }
    }

    /**
     * Builds a slot that shows the container once an ad loads. Unless the activity is ad-free, it
     * creates a MaxAdView, sizes it and puts it into the container.
     */
    public final void loadMaxBanner(final String function, String allowFunction, final BaseAdActivity activityAdDelegate,
                                        String adUnitId,
                                        final ViewGroup container,
                                        final AdEventListener adEventListener) {
        // This onAdLoaded override does not call super. It only reveals the container once the
        // activity is still alive, a container exists and ads are not turned off.
        final MaxBannerAdSlot maxAdSlot = new MaxBannerAdSlot(function, adUnitId) {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (activityAdDelegate.isFinishing()) {
                    return;
                }
                if (null == container) {
                    return;
                }

                if (activityAdDelegate.isAdFree()) {
                    return;
                }

                // onAdLoaded2 fires only when the container switches to visible. Later refresh
                // loads into a container that is already visible do not call it again.
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                    if (null != adEventListener) {
                        adEventListener.onAdLoaded2();
                    }
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // The base slot handles the click first, then the caller's listener is told.
                super.onAdClicked(ad);
                if (null != adEventListener) {
                    adEventListener.onAdClicked2();
                }
            }
        };

        // When ad-free, no view is made, the container keeps its children and maxAdSlot.adView
        // stays null.
        if (!activityAdDelegate.isAdFree()) {
            final MaxAdView adView = new MaxAdView(maxAdSlot.adUnitId, activityAdDelegate);
            adView.setListener(maxAdSlot);
            // allowFunction becomes the MAX placement name attached to this banner.
            adView.setPlacement(allowFunction);
            adView.loadAd();
            maxAdSlot.onLoadStarted();

            // Banner height: 90dp on tablets, 50dp on phones
            int heightPx = AppLovinSdkUtils.dpToPx(activityAdDelegate, AppLovinSdkUtils.isTablet(activityAdDelegate) ? 90 : 50);
            adView.setLayoutParams(new FrameLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
            maxAdSlot.adView = adView;
            adView.requestLayout();

            // Clearing first means repeated calls replace the earlier banner instead of stacking a
            // new one under it.
            container.removeAllViews();
            container.addView(adView);
        }

        // Only IconStoreActivity gets lifecycle-driven banner handling.
        if (activityAdDelegate instanceof IconStoreActivity) {
            activityAdDelegate.getLifecycle()
                    .addObserver(new LifecycleEventObserver() {
                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner source,
                                                   @NonNull Lifecycle.Event event) {
                            // A lifecycle observer added later is brought up to the current state,
                            // so ON_START arrives at once if the activity has already started.
                            // Every event except these three is ignored.
                            switch (event) {
                                case ON_START: {
                                    setBannerVisible(maxAdSlot, true);
                                    break;
                                }
                                case ON_STOP: {
                                    setBannerVisible(maxAdSlot, false);
                                    break;
                                }
                                case ON_DESTROY: {
                                    // Unregisters on destroy so the lifecycle drops its reference
                                    // to the slot and to this observer.
                                    activityAdDelegate.getLifecycle().removeObserver(this);
                                    break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Holds the page name, context and listener. loadAd builds an interstitial slot that forwards
     * SDK events to the listener and registers it with the activity.
     */
    public static class InterstitialAdLoader implements AdSlot {
        public MaxInterstitialAdSlot ad;
        public final String pageName;
        public final Context context;
        public final AdEventListener adEventListener;

        public InterstitialAdLoader(String pageName, Context context,
                                    AdEventListener adEventListener) {
            this.pageName = pageName;
            this.context = context;
            this.adEventListener = adEventListener;
        }

        public AdSlot loadAd() {
            // The slot is assigned to ad before the context check, so the field is set even when
            // the check below throws.
            ad = new MaxInterstitialAdSlot(pageName, "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID") {

                @Override
                public void onAdClicked(MaxAd ad) {
                    super.onAdClicked(ad);
                    AdEventListener listener = InterstitialAdLoader.this.adEventListener;
                    if (null != listener) {
                        listener.onAdClicked2();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    super.onAdDisplayFailed(ad, error);
                    AdEventListener listener = InterstitialAdLoader.this.adEventListener;
                    if (null != listener) {
                        listener.onAdFailed();
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    super.onAdDisplayed(ad);
                    AdEventListener listener = InterstitialAdLoader.this.adEventListener;
                    if (null != listener) {
                        listener.onAdDisplayed2();
                    }
                }

                // Unlike the other overrides, super.onAdHidden is not called here, only the
                // listener.
                @Override
                public void onAdHidden(MaxAd ad) {
                    AdEventListener listener = InterstitialAdLoader.this.adEventListener;
                    if (null != listener) {
                        listener.onAdHidden2();
                    }
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    super.onAdLoadFailed(s, maxError);
                    AdEventListener listener = InterstitialAdLoader.this.adEventListener;
                    if (null != listener) {
                        listener.onAdFailed();
                    }
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    super.onAdLoaded(ad);
                    AdEventListener listener = InterstitialAdLoader.this.adEventListener;
                    if (null != listener) {
                        listener.onAdLoaded2();
                    }
                }
            };
            MaxInterstitialAdSlot interstitialAd = ad;
            // The context must be a BaseAdActivity, or this throws RuntimeException. On success it
            // returns itself so callers can chain.
            if (!(context instanceof BaseAdActivity)) {
                throw new RuntimeException("not support");
            }
            ((BaseAdActivity) context).registerInterstitialAd(interstitialAd);
            return this;
        }
    }

    /**
     * Load Ad on Banner
     */
    public void loadAdMobBanner(String pageName, ViewGroup container, String adUnitId,
                                String collapsible) {
        // Final copies used by the anonymous listener to build the event keys.
        final String pageMark = pageName;
        final String adId = adUnitId;

        AppCompatActivity appCompatActivity = (AppCompatActivity) container.getContext();
        final AdView adView = new AdView(appCompatActivity);

        Activity activity = (Activity) container.getContext();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width to dp and truncates it. For example, 1080 px at density 2.625
        // gives 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // AdMob picks the anchored adaptive height for this width in the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                adWidth);

        adView.setAdSize(adSize);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Each callback logs pageName, the event kind, "AdMob_Banner", the ad unit id and
                // a result. For example, page "Home" with unit "U" logs
                // "Home_AdLoadRequest_AdMob_Banner_U_OK".
                String adClickKey = pageMark + "_AdLoadRequest_AdMob_Banner_"
                        + adId + "_OK";
                EventLogger.log(adClickKey);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                String adClickKey = pageMark + "_AdLoadRequest_AdMob_Banner_"
                        + adId + "_ERROR";
                EventLogger.log(adClickKey);
            }

            @Override
            public void onAdOpened() {
                String adClickKey = pageMark + "_AdShowResult_AdMob_Banner_"
                        + adId + "_OK";
                EventLogger.log(adClickKey);
            }

            @Override
            public void onAdClicked() {
                String adClickKey = pageMark + "_AdClick_AdMob_Banner_"
                        + adId + "_OK";
                EventLogger.log(adClickKey);
            }
        });

        adView.setAdUnitId(adId);

        // The collapsible value goes to AdMob through the AdMobAdapter network extras, stored as
        // given.
        Bundle extras = new Bundle();
        extras.putString("collapsible", collapsible);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        boolean isTablet = AppLovinSdkUtils.isTablet(appCompatActivity);
        // The height is WRAP_CONTENT so the adaptive size decides it, unlike the fixed-height MAX
        // banner.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout
                .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        adView.setLayoutParams(adViewLayoutParams);
        adView.requestLayout();

        // Replaces any earlier content of the container with the new banner.
        container.removeAllViews();
        container.addView(adView);
    }

    /**
     * Marker type for objects that load an ad.
     */
    public interface AdSlot {
    }
}
