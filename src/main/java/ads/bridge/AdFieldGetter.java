/*
 * Reads a field from, or sets a listener on, an ad object from one of several ad SDKs, choosing
 * the operation by a fixed selector. Each call takes the target object from index 0 of the
 * argument list. Setter cases take a second argument from index 1 and return null. A wrong
 * argument type fails with ClassCastException, and an empty list fails with
 * IndexOutOfBoundsException.
 */
package ads.bridge;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.AdListener;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

import adview.PausableView;
import app.holder.TypedHolder;
import nativead.NativeAdLayout;
import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;

public final class AdFieldGetter implements AdFunction {

    /**
     * Chooses the operation in invoke. It is fixed at construction, so each instance always
     * performs the same operation.
     */
    public final int selector;

    /**
     * Only the selector is stored; the loader argument is not kept by this object.
     */
    public AdFieldGetter(AdLoaderBase adDataRef, int selector) {
        this.selector = selector;
    }

    /**
     * Handles selector 25: casts the first argument to AppLovinAd and returns its numeric ad id.
     * The holder is not used.
     */
    private Object readAdIdNumber(ArrayList args, TypedHolder holder) {
        Object ad = args.get(0);
        AppLovinAd appLovinAd = (AppLovinAd) ad;
        return appLovinAd.getAdIdNumber();
    }

    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        PausableView pv;
        switch (selector) {
            case 0: {
                Object arg = args.get(0);
                net.pubnative.lite.sdk.vpaid.models.vast.Creative creative =
                        (net.pubnative.lite.sdk.vpaid.models.vast.Creative) arg;
                return creative.getCompanionAds();
            }
            case 1: {
                Object arg = args.get(0);
                CampaignEx campaign = (CampaignEx) arg;
                return campaign.getCreativeId();
            }
            case 2: {
                Object arg = args.get(0);
                net.pubnative.lite.sdk.vpaid.models.vast.Companion companion =
                        (net.pubnative.lite.sdk.vpaid.models.vast.Companion) arg;
                return companion.getCompanionClickThrough();
            }
            case 3: {
                Object arg = args.get(0);
                CampaignEx campaign = (CampaignEx) arg;
                return campaign.getVideoUrlEncode();
            }
            case 4: {
                Object arg = args.get(0);
                CampaignEx campaign = (CampaignEx) arg;
                return campaign.getAdZip();
            }
            case 5: {
                // PausableView and NativeAdLayout targets are fetched with ArgUtils.getArg and an
                // expected class, not with a bare args.get. The result is still cast, so the cast
                // fails if getArg returns another type.
                pv = (PausableView) ArgUtils.getArg(args, 0, PausableView.class);
                Object oListener = ArgUtils.getArg(args, 1, AdListener.class);
                AdListener listener = (AdListener) oListener;
                // Setter case: it replaces the view's listener and returns null, so a caller
                // cannot tell success from a null getter result.
                pv.setAdListener(listener);
                return null;
            }
            case 6: {
                pv = (PausableView) ArgUtils.getArg(args, 0, PausableView.class);
                return pv.getAdListener();
            }
            case 7: {
                pv = (PausableView) ArgUtils.getArg(args, 0, PausableView.class);
                return pv.getAdUnitId();
            }
            case 8: {
                Object arg = args.get(0);
                Ad ad = (Ad) arg;
                return ad.hasCustomCTA();
            }
            case 9: {
                pv = (PausableView) ArgUtils.getArg(args, 0, PausableView.class);
                return pv.getAdSize();
            }
            case 10: {
                Object arg = args.get(0);
                VideoClicks vc = (VideoClicks) arg;
                return vc.getClickTrackingList();
            }
            case 11: {
                Object arg2 = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg2;
                return nav.getStarRatingView();
            }
            case 12: {
                Object arg3 = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg3;
                return nav.getStoreView();
            }
            case 13: {
                Object arg4 = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg4;
                return nav.getPriceView();
            }
            case 14: {
                Object arg5 = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg5;
                return nav.getAdvertiserView();
            }
            case 15: {
                Object arg6 = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg6;
                return nav.getMediaView();
            }
            case 16: {
                Object arg7 = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg7;
                return nav.getImageView();
            }
            case 17: {
                Object arg = args.get(0);
                CampaignEx campaign = (CampaignEx) arg;
                return campaign.getBannerUrl();
            }
            case 18: {
                Object arg = args.get(0);
                com.applovin.mediation.MaxAd maxAd = (com.applovin.mediation.MaxAd) arg;
                return maxAd.getCreativeId();
            }
            case 19: {
                Object arg = args.get(0);
                AppLovinAd al = (AppLovinAd) arg;
                return al.getZoneId();
            }
            case 20: {
                Object arg = args.get(0);
                VideoClicks vc = (VideoClicks) arg;
                return vc.getClickThrough();
            }
            case 21: {
                Object arg = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg;
                return nav.getIconView();
            }
            case 22: {
                Object arg = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg;
                return nav.getHeadlineView();
            }
            case 23: {
                Object arg = args.get(0);
                AppLovinAd al = (AppLovinAd) arg;
                return al.getType();
            }
            case 24: {
                Object arg = args.get(0);
                AppLovinAd al = (AppLovinAd) arg;
                return al.getSize();
            }
            case 25:
                // Moved into a helper; it behaves the same as the inline AppLovinAd cases 19, 23
                // and 24.
                return readAdIdNumber(args, holder);
            case 26: {
                Object arg = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg;
                return nav.getBodyView();
            }
            case 27: {
                Object arg0 = args.get(0);
                AppLovinInterstitialAdDialog dialog = (AppLovinInterstitialAdDialog) arg0;
                // The listener comes from index 1, so this case needs at least two arguments.
                Object listener = args.get(1);
                dialog.setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener) listener);
                return null;
            }
            case 28: {
                Object arg = args.get(0);
                net.pubnative.lite.sdk.vpaid.VideoAdController ctrl =
                        (net.pubnative.lite.sdk.vpaid.VideoAdController) arg;
                return ctrl.getAdParams();
            }
            // Any selector not matched above, including negatives and anything above 28, falls
            // through to reading the call-to-action view.
            default: {
                Object arg = ArgUtils.getArg(args, 0, NativeAdLayout.class);
                NativeAdLayout nav = (NativeAdLayout) arg;
                return nav.getCallToActionView();
            }
        }
    }
}
