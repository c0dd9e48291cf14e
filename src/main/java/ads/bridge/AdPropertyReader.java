/*
 * Acts as a single AdFunction whose behaviour is fixed by an integer kind set at construction.
 * Each case casts the first argument to one ad SDK type and returns one of its properties. One
 * case instead installs a listener taken from the second argument and returns null. Another
 * ignores the arguments and returns the MBridge SDK instance.
 */
package ads.bridge;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.ng.models.Ad;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.models.vast.InLine;
import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;
import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;
import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;
import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

import app.holder.TypedHolder;

/** Reads or sets one ad SDK property on the first argument, chosen by {@code kind}. */
public final class AdPropertyReader implements AdFunction {

  /**
   * Selects the branch in apply. Values 0 to 28 have explicit cases, and any other value,
   * including a negative one, falls to the default branch.
   */
  public final int kind;

  public AdPropertyReader(ServiceFactory factory, int kind) {
    this.kind = kind;
  }

  /**
   * The arguments and holder are ignored; the result comes from the MBridge SDK factory alone.
   */
  private final Object getSdk(ArrayList args, TypedHolder holder) {
    return MBridgeSDKFactory.getMBridgeSDK();
  }

  @Override
  public final Object apply(ArrayList args, TypedHolder holder) {
    // Every case casts args.get(0) without a type check. A wrong argument type throws
    // ClassCastException, and an empty list throws IndexOutOfBoundsException. Any primitive result
    // is boxed to fit the Object return type.
    switch (this.kind) {
      case 0:
        return ((CampaignEx) args.get(0)).getImageUrl();
      case 1:
        return ((Wrapper) args.get(0)).getCreatives();
      case 2:
        return ((StaticResource) args.get(0)).getCreativeType();
      case 3:
        return ((StaticResource) args.get(0)).getText();
      case 4:
        return ((MediaFile) args.get(0)).getText();
      case 5:
        return ((CampaignEx) args.get(0)).getLinkType();
      case 6:
        return ((Ad) args.get(0)).isCustomEndCardEnabled();
      case 7:
        return ((Ad) args.get(0)).isCustomCTAEnabled();
      // This is the only setter case. It needs a second argument holding a
      // BannerView.EventListener and returns null.
      case 8:
        ((BannerView) args.get(0)).setEventListener((BannerView.EventListener) args.get(1));
        return null;
      case 9:
        return ((Ad) args.get(0)).isBrandAd();
      case 10:
        return ((InterstitialAdBase) args.get(0)).getAdSpaceId();
      case 11:
        return ((CampaignEx) args.get(0)).getClickURL();
      case 12:
        return ((Ad) args.get(0)).hasEndCard();
      case 13:
        return ((BannerView) args.get(0)).getAdSpaceId();
      case 14:
        return ((Ad) args.get(0)).hasCustomEndCard();
      case 15:
        return ((CampaignEx) args.get(0)).getPackageName();
      case 16:
        return ((VastAdSource) args.get(0)).getCreatives();
      case 17:
        return ((CampaignEx) args.get(0)).getNativeVideoTrackingString();
      case 18:
        return ((RewardInfo) args.get(0)).getRewardAmount();
      case 19:
        return ((InLine) args.get(0)).getCreatives();
      case 20:
        return ((RewardInfo) args.get(0)).getRewardName();
      case 21:
        return ((VideoAd) args.get(0)).isRewarded();
      case 22:
        return ((RewardInfo) args.get(0)).isCompleteView();
      case 23:
        return ((MBridgeIds) args.get(0)).getUnitId();
      case 24:
        return ((MBridgeIds) args.get(0)).getPlacementId();
      case 25:
        return ((CampaignEx) args.get(0)).getHtmlUrl();
      case 26:
        return this.getSdk(args, holder);
      case 27:
        return ((CampaignEx) args.get(0)).getPkgSource();
      case 28:
        return ((CampaignEx) args.get(0)).getBannerHtml();
      // For example, kind 29 or kind -1 ends up here and reads the CampaignEx ad HTML.
      default:
        return ((CampaignEx) args.get(0)).getAdHtml();
    }
  }
}
