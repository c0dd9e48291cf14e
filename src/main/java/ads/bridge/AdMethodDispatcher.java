/*
 * Routes calls to one getter or setter on an ad library object, chosen by a fixed integer kind, so
 * that many library methods can be reached through the single AdFunction.invoke signature. Each
 * instance is bound to one kind when it is built. invoke casts the positional entries of args to
 * the types that kind expects and returns the call's result, or null for setters.
 */
package ads.bridge;

import android.content.Context;
import android.content.IntentFilter;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.google.android.gms.ads.AdListener;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

import app.bid.AdBidRef;
import app.holder.TypedHolder;
import app.loader.AdLoaderRef;

public final class AdMethodDispatcher implements AdFunction {
    /**
     * Selects the branch of invoke and stays fixed for the life of the instance. Values 0 to 28
     * pick a named branch; any other value, including a negative one, falls to the default.
     */
    public final int kind;

    public AdMethodDispatcher(final AdLoaderBase adLoaderBase, final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final ArrayList args, final TypedHolder holder) {
        // Arguments are positional: index 0 holds the receiver and later indexes hold parameters.
        // Where a branch reads args.get directly, a wrong type raises ClassCastException and too
        // short a list raises IndexOutOfBoundsException.
        switch (kind) {
            case 0:
                return ((AppLovinNativeAdImpl) args.get(0)).getIconUri();
            case 1:
                ((AppLovinInterstitialAdDialog) args.get(0)).setAdClickListener((AppLovinAdClickListener) args.get(1));
                return null;
            case 2:
                ((AdLoaderRef) ArgUtils.getArg(args, 0, AdLoaderRef.class)).setAdListener((AdListener) ArgUtils.getArg(args, 1, AdListener.class));
                return null;
            case 3:
                // Case 3 and the default branch both treat args[0] as a CampaignEx; this one
                // returns its placement id.
                return ((CampaignEx) args.get(0)).getPlacementId();
            case 4:
                ((AppLovinNativeAdImpl) args.get(0)).setEventListener((AppLovinNativeAdEventListener) args.get(1));
                return null;
            case 5:
                return ((AdLoaderRef) ArgUtils.getArg(args, 0, AdLoaderRef.class)).getAdListener();
            case 6:
                return ((AdLoaderRef) ArgUtils.getArg(args, 0, AdLoaderRef.class)).getAdUnitId();
            case 7:
                return ((AppLovinNativeAdImpl) args.get(0)).getMainImageUri();
            case 8:
                // Cases 8 to 11, 13, 14, 18 and 27 each read one field from the Ad model at
                // args[0].
                return ((Ad) args.get(0)).getHtmlSkipOffset();
            case 9:
                return ((Ad) args.get(0)).getZoneId();
            case 10:
                return ((Ad) args.get(0)).getFullScreenClickability();
            case 11:
                return ((Ad) args.get(0)).getVideoSkipOffset();
            case 12:
                return getEndCardUrls(args, holder);
            case 13:
                return ((Ad) args.get(0)).getVideoRewardedSkipOffset();
            case 14:
                return ((Ad) args.get(0)).getEndCardCloseDelay();
            case 15:
                return ((AdBidRef) ArgUtils.getArg(args, 0, AdBidRef.class)).getValue();
            case 16: {
                // Expects three arguments. Example: args [ctx, s, topic] subscribes a
                // CommunicatorListener built from s to topic on the communicator for ctx, then
                // returns null.
                final Context context = (Context) args.get(0);
                final String s = (String) args.get(1);
                final String str = (String) args.get(2);
                AppLovinCommunicator.getInstance(context).subscribe(new CommunicatorListener(s), str);
                return null;
            }
            case 17:
                // args[0] must be an AppLovinCommunicatorMessage; its data payload is returned
                // unchanged.
                return ((AppLovinCommunicatorMessage) args.get(0)).getMessageData();
            case 18:
                return ((Ad) args.get(0)).getVast();
            case 19:
                // Cases 12, 19, 26 and 28 all read URL or click data from an AdParams at args[0].
                return ((AdParams) args.get(0)).getVideoFileUrlsList();
            case 20: {
                final AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
                final AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
                throw new IncompatibleClassChangeError();
            }
            case 21: {
                final AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
                final AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
                final IntentFilter intentFilter = (IntentFilter) args.get(2);
                throw new IncompatibleClassChangeError();
            }
            case 22:
                return getBroadcastManager(args, holder);
            case 23: {
                final AppLovinAd appLovinAd = (AppLovinAd) args.get(0);
                // Null-tolerant: a null ad yields false instead of an exception. Otherwise the
                // result is true only when the ad type equals INCENTIVIZED.
                return appLovinAd != null && appLovinAd.getType().equals(AppLovinAdType.INCENTIVIZED);
            }
            case 24: {
                final AppLovinAd appLovinAd = (AppLovinAd) args.get(0);
                // True only for a non-null ad whose size is BANNER, LEADER or MREC. Any other
                // size, or a null ad, yields false.
                return appLovinAd != null && (appLovinAd.getSize() == AppLovinAdSize.BANNER || appLovinAd.getSize() == AppLovinAdSize.LEADER || appLovinAd.getSize() == AppLovinAdSize.MREC);
            }
            case 25:
                return isVideoAd(args, holder);
            case 26:
                return ((AdParams) args.get(0)).getEndCardClicks();
            case 27:
                return ((Ad) args.get(0)).getCreativeId();
            case 28:
                return ((AdParams) args.get(0)).getVideoClicks();
            // Reached for kind 29 and above and for negative kinds, so every unmatched kind
            // assumes args[0] is a CampaignEx and returns its campaign unit id.
            default:
                return ((CampaignEx) args.get(0)).getCampaignUnitId();
        }
    }

    /**
     * Helper for case 12: casts args[0] to AdParams and returns its end card URL list.
     */
    private final Object getEndCardUrls(final ArrayList list, final TypedHolder typedHolder) {
        return ((AdParams) list.get(0)).getEndCardUrlList();
    }

    /**
     * Helper for case 22: returns the broadcast manager for the Context at args[0].
     */
    private final Object getBroadcastManager(final ArrayList list, final TypedHolder typedHolder) {
        return AppLovinBroadcastManager.getInstance((Context) list.get(0));
    }

    /**
     * Helper for case 25. Unlike cases 23 and 24 there is no null check here, so a null ad raises
     * NullPointerException.
     */
    private final Object isVideoAd(final ArrayList list, final TypedHolder typedHolder) {
        return ((AppLovinAd) list.get(0)).isVideoAd();
    }
}
