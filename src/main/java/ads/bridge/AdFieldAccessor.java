/*
 * Exposes single fields, getters and listener setters of several ad network SDK objects through
 * one AdFunction, with the operation chosen by the type number fixed at construction. Callers put
 * the target object at args index 0 and, for setters, the new listener at index 1. Each case casts
 * them to the type it expects, so a mismatched list fails with ClassCastException or
 * IndexOutOfBoundsException. Getter cases return the value and setter cases return null.
 */
package ads.bridge;

import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.inmobi.media.ads.network.common.model.Ad;
import com.inmobi.media.ads.network.common.model.ContextData;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;
import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;
import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;

import ads.config.AdObject;
import ads.proto.BatchEvent;
import ads4.AppContext;
import app.holder.TypedHolder;

public final class AdFieldAccessor implements AdFunction {
    /**
     * Selects the switch case in apply. Values 0 through 28 have explicit cases, and any other
     * value falls to the default icon URL case.
     */
    public final int type;

    /**
     * The payload argument is not stored; only the type number affects behavior.
     */
    public AdFieldAccessor(ServiceFactory payload, int type) {
        this.type = type;
    }

    /**
     * Ignores both arguments and returns the static Unity Ads listener, so case 12 needs nothing
     * in args.
     */
    private final Object getUnityListener(ArrayList args, TypedHolder holder) {
        return UnityAds.getListener();
    }

    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        Object result;
        // Each case reads args only as far as it needs. Cases 7 and 11 read a static label and
        // case 12 reads a static listener, so those three ignore args entirely.
        switch(type) {
            case 0:
                result = ((BannerView)args.get(0)).getPlacementId();
                break;
            case 1:
                result = ((BannerView)args.get(0)).getListener();
                break;
            case 2:
                ((BannerView)args.get(0)).setListener((BannerView.IListener)args.get(1));
                // Returning here instead of breaking makes setter cases yield null; cases 18, 23
                // and 25 follow the same pattern.
                return null;
            case 3:
                result = ((AdObject)args.get(0)).content;
                break;
            case 4:
                result = ((AdObject)args.get(0)).details;
                break;
            case 5:
                result = ((AdObject)args.get(0)).extras;
                break;
            case 6:
                result = ((UnityAdsLoadOptions)args.get(0)).getData();
                break;
            case 7:
                result = AppContext.label;
                break;
            case 8:
                result = ((BatchEvent)args.get(0)).getEvents();
                break;
            case 9:
                result = ((BatchEvent)args.get(0)).getMeta();
                break;
            case 10:
                result = ((AdObject)args.get(0)).source.getData();
                break;
            case 11:
                result = AppContext.label;
                break;
            case 12:
                result = this.getUnityListener(args, holder);
                break;
            case 13:
                result = ((PAGBannerAd)args.get(0)).getBannerView();
                break;
            case 14:
                result = ((ContextData)args.get(0)).getAdvertisedContent();
                break;
            case 15:
                result = ((Ad)args.get(0)).getCreativeId();
                break;
            case 16:
                result = ((Ad)args.get(0)).getWebVast();
                break;
            case 17:
                result = ((Ad)args.get(0)).getRewards();
                break;
            case 18:
                ((PAGBannerAd)args.get(0)).setAdInteractionListener((PAGBannerAdInteractionListener)args.get(1));
                return null;
            case 19:
                result = ((PAGRewardItem)args.get(0)).getRewardName();
                break;
            case 20:
                result = ((PAGRewardItem)args.get(0)).getRewardAmount();
                break;
            case 21:
                result = ((PangleAd)args.get(0)).getMediaExtraInfo();
                break;
            case 22:
                result = ((CampaignEx)args.get(0)).getAdType();
                break;
            case 23:
                ((VideoAd)args.get(0)).setAdListener((VideoAdListener)args.get(1));
                return null;
            case 24:
                result = ((CreativeParams)args.get(0)).getEnvironmentVars();
                break;
            case 25:
                ((MBBannerView)args.get(0)).setBannerAdListener((BannerAdListener)args.get(1));
                return null;
            case 26:
                result = ((CampaignEx)args.get(0)).getId();
                break;
            case 27:
                result = ((CreativeParams)args.get(0)).getCreativeData();
                break;
            case 28:
                result = ((Wrapper)args.get(0)).getVastAdTagURI();
                break;
            // Any type outside 0 to 28, including a negative one, ends here and treats args.get(0)
            // as a CampaignEx.
            default:
                result = ((CampaignEx)args.get(0)).getIconUrl();
        }

        return result;
    }
}
