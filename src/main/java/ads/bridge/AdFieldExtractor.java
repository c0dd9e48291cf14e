/*
 * Reads one field from an ad-network object and returns the getter's result unchanged. The
 * selector chosen at construction decides which field is read. The caller puts the target object
 * in the first slot of the argument list, and for keyed lookups also puts a String key in the
 * second slot.
 */
package ads.bridge;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.models.AdData;
import net.pubnative.lite.sdk.vpaid.response.AdParams;

import app.holder.TypedHolder;

public final class AdFieldExtractor implements AdFunction {
    /**
     * Picks the branch in extract. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default link read.
     */
    public final int selector;

    public AdFieldExtractor(AdLoaderBase adapter, int sel) {
        selector = sel;
    }

    /**
     * Serves selector 21 and casts the first argument to an InneractiveAdSpot, so any other type
     * in that slot throws ClassCastException.
     */
    private Object readAdContent(ArrayList args, TypedHolder openHolder) {
        return ((InneractiveAdSpot) args.get(0)).getAdContent();
    }

    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        // Every case except 8 casts args[0] straight to the type it expects. An empty list
        // therefore throws IndexOutOfBoundsException, and an object of the wrong type throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return ((CampaignEx) args.get(0)).getEndScreenUrl();
            case 1:
                return ((AdParams) args.get(0)).getEndCardRedirectUrl();
            case 2:
                return ((Ad) args.get(0)).getContentInfoIconUrl();
            case 3:
                return ((Ad) args.get(0)).getContentInfoClickUrl();
            case 4:
                return ((Ad) args.get(0)).getNativeCloseButtonDelay();
            case 5:
                return ((Ad) args.get(0)).getCampaignId();
            case 6:
                return ((InneractiveUnitController) args.get(0)).getSelectedContentController();
            case 7:
                return ((InneractiveAdSpot) args.get(0)).getSelectedUnitController();
            case 8:
                // This branch ignores args and reads a static token from HyBid, so an empty list
                // is accepted here.
                return HyBid.getAppToken();
            case 9:
                return ((InneractiveFullscreenAdActivity) args.get(0)).getLayout();
            case 10:
                return ((AdParams) args.get(0)).getVideoRedirectUrl();
            case 11:
                return ((AdParams) args.get(0)).getId();
            case 12:
                return ((AdParams) args.get(0)).getAdParams();
            case 13:
                return ((Ad) args.get(0)).getBundleId();
            case 14:
                return ((Ad) args.get(0)).getAdSourceName();
            case 15:
                // Keyed reads like this one and selectors 19 and 27 need a String in args[1]. A
                // missing second element throws, and a non-String there throws ClassCastException.
                return ((AdData) args.get(0)).getStringField((String) args.get(1));
            case 16:
                return ((AdData) args.get(0)).getURL();
            case 17:
                return ((AdData) args.get(0)).getJS();
            case 18:
                return ((AdData) args.get(0)).getHtml();
            case 19:
                // Uses the pubnative Ad model, which is fully qualified because the imported Ad is
                // the smaato one.
                return ((net.pubnative.lite.sdk.models.Ad) args.get(0)).getAssetUrl((String) args.get(1));
            case 20:
                return ((Ad) args.get(0)).getAdExperience();
            case 21:
                return readAdContent(args, openHolder);
            case 22:
                return ((InneractiveAdRequest) args.get(0)).getSpotId();
            case 23:
                return ((Ad) args.get(0)).getMraidRewardedSkipOffset();
            case 24:
                return ((BannerView) args.get(0)).getCreativeId();
            case 25:
                return ((InneractiveAdSpot) args.get(0)).getCurrentProcessedRequest();
            case 26:
                return ((ImpressionData) args.get(0)).getAdvertiserDomain();
            case 27:
                return ((net.pubnative.lite.sdk.models.Ad) args.get(0)).getBeacons((String) args.get(1));
            case 28:
                return ((InterstitialAdBase) args.get(0)).getCreativeId();
            // Any selector outside 0 to 28 lands here, so it still needs a smaato Ad in args[0].
            default:
                return ((Ad) args.get(0)).getLink();
        }
    }
}
