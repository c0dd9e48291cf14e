/*
 * Configures the loader for the Vungle ads library. It maps string keys to the library's classes,
 * reports the library version, and supplies a map of helper objects under their own keys. All keys
 * are static strings produced by StringFog.decrypt when the class loads. readSdkVersion reads a
 * field of the library's BuildConfig through the registry's FieldReader, and getVersionName keeps
 * the first piece of that text. Both return null on any failure instead of throwing.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.embeddedbrowser.EmbeddedBrowserActivity;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;

import app.reflect.FieldReader;

public final class VungleAdapterConfig extends AdLoaderBase {
    /**
     * Together with keyAdActivityAlt, this forms one of several primary and alternate key pairs
     * that getClassForKey resolves to the same class.
     */
    public static final String keyAdActivityPrimary = StringFog.decrypt("", "");

    public static final String keyAdActivityAlt = StringFog.decrypt("", "");
    public static final String keyAdAsset = StringFog.decrypt("", "");
    public static final String keyAdInternal = StringFog.decrypt("", "");
    public static final String keyAdPayload = StringFog.decrypt("", "");
    public static final String keyAppNode = StringFog.decrypt("", "");
    public static final String keyBannerAd = StringFog.decrypt("", "");
    public static final String keyBannerAdListener = StringFog.decrypt("", "");
    public static final String keyBannerAdSize = StringFog.decrypt("", "");
    public static final String keyBannerViewPrimary = StringFog.decrypt("", "");
    public static final String keyBannerViewAlt = StringFog.decrypt("", "");
    /**
     * The base ad and listener keys let callers fetch the common supertypes as well as each
     * concrete ad type and its listener interface.
     */
    public static final String keyBaseAd = StringFog.decrypt("", "");
    public static final String keyBaseAdListener = StringFog.decrypt("", "");
    public static final String keyBaseFullscreenAd = StringFog.decrypt("", "");
    /**
     * Resolves to the nested AdPayload.CacheableReplacement class.
     */
    public static final String keyCacheableReplacement = StringFog.decrypt("", "");
    /**
     * The primary and alternate embedded browser keys both resolve to EmbeddedBrowserActivity, as
     * the activity and banner view pairs do for their own classes.
     */
    public static final String keyEmbeddedBrowserPrimary = StringFog.decrypt("", "");

    public static final String keyEmbeddedBrowserAlt = StringFog.decrypt("", "");
    public static final String keyFullscreenAd = StringFog.decrypt("", "");
    public static final String keyFullscreenAdListener = StringFog.decrypt("", "");
    public static final String keyInterstitialAd = StringFog.decrypt("", "");
    public static final String keyInterstitialAdListener = StringFog.decrypt("", "");
    public static final String keyMraidPresenter = StringFog.decrypt("", "");
    public static final String keyPlacement = StringFog.decrypt("", "");
    public static final String keyRewardedAd = StringFog.decrypt("", "");
    public static final String keyRewardedAdListener = StringFog.decrypt("", "");
    public static final String keyVungleActivityPrimary = StringFog.decrypt("", "");

    public static final String keyVungleActivityAlt = StringFog.decrypt("", "");

    /**
     * Resolves to the VungleAds entry point class.
     */
    public static final String keyVungleAds = StringFog.decrypt("", "");

    public static final String keyVungleApiClient = StringFog.decrypt("", "");

    public static final String keyVungleWebClient = StringFog.decrypt("", "");

    /**
     * The keys from here down are never checked by getClassForKey; they name the seven entries
     * that getAdapterMap returns.
     */
    public static final String keyCacheFile = StringFog.decrypt("", "");
    public static final String keyBannerLayout = StringFog.decrypt("", "");
    public static final String keyQueueEntry = StringFog.decrypt("", "");
    public static final String keyMediationGroup = StringFog.decrypt("", "");
    public static final String keyGifHolder = StringFog.decrypt("", "");
    public static final String keyAdapterHandler = StringFog.decrypt("", "");
    public static final String keyPlacementRewardedChecker = StringFog.decrypt("", "");

    /**
     * The sdk string is handed to AdLoaderBase unchanged.
     */
    public VungleAdapterConfig(final String sdk) {
        super(sdk);
    }

    @Override
    public final String getVersionName() {
        // If readSdkVersion returns null, split throws NullPointerException, which is caught, so
        // the method returns null. If the separator is absent, split yields the whole string as
        // element 0, so the full version is returned.
        try {
            String versionInfo = readSdkVersion();
            return versionInfo.split(StringFog.decrypt("", ""))[0];
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final String readSdkVersion() {
        String classValue = null;
        try {
            // The FieldReader comes from the shared AdRegistry instance; a null object is passed
            // along with BuildConfig.class and the field name.
            final FieldReader fieldReader = (FieldReader) AdRegistry.getInstance().fieldReader;
            final String cls = StringFog.decrypt("", "");
            classValue = fieldReader.getFieldValue(null, BuildConfig.class, cls);
        }
        catch (final Throwable throwable) {
        }
        return classValue;
    }

    @Override
    public final HashMap getAdapterMap() {
        // A new map is built on every call, so each caller gets fresh helper instances and can
        // change its map without affecting others.
        final HashMap hashMap = new HashMap<>();
        // Each of the seven entries is keyed by one of the last seven key constants and holds a
        // newly constructed helper.
        hashMap.put(VungleAdapterConfig.keyCacheFile, new CacheFile());
        hashMap.put(VungleAdapterConfig.keyBannerLayout, new BannerLayout());
        hashMap.put(VungleAdapterConfig.keyQueueEntry, new QueueEntry());
        hashMap.put(VungleAdapterConfig.keyMediationGroup, new MediationGroup());
        hashMap.put(VungleAdapterConfig.keyGifHolder, new GifHolder());
        hashMap.put(VungleAdapterConfig.keyAdapterHandler, new AdapterHandler());
        hashMap.put(VungleAdapterConfig.keyPlacementRewardedChecker, new PlacementRewardedChecker());
        return hashMap;
    }

    // Resolves a key to the matching Vungle SDK class, or null if none matches.
    @Override
    public final Class getClassForKey(final String str) {
        // The hash code narrows the choice and equals confirms it, so a string whose hash matches
        // a case but whose text differs still falls through to null. Each case constant must equal
        // the hashCode of the key it checks, or that key can never resolve. A null str throws
        // NullPointerException here.
        switch (str.hashCode()) {
            case 389759008: {
                if (str.equals(VungleAdapterConfig.keyAdInternal)) {
                    return AdInternal.class;
                }
                break;
            }
            case 1208038126: {
                if (str.equals(VungleAdapterConfig.keyVungleWebClient)) {
                    return VungleWebClient.class;
                }
                break;
            }
            case -1179107681: {
                if (str.equals(VungleAdapterConfig.keyVungleAds)) {
                    return VungleAds.class;
                }
                break;
            }
            case 1930966324: {
                if (str.equals(VungleAdapterConfig.keyVungleApiClient)) {
                    return VungleApiClient.class;
                }
                break;
            }
            // Two distinct keys resolve to VungleActivity, so either spelling returns the same
            // class.
            case 1205766784: {
                if (str.equals(VungleAdapterConfig.keyVungleActivityPrimary)) {
                    return VungleActivity.class;
                }
                break;
            }
            case -1494265129: {
                if (str.equals(VungleAdapterConfig.keyVungleActivityAlt)) {
                    return VungleActivity.class;
                }
                break;
            }
            // Fullscreen, interstitial, rewarded and banner ads each have separate keys for the ad
            // class and its listener interface.
            case -1435839138: {
                if (str.equals(VungleAdapterConfig.keyFullscreenAd)) {
                    return FullscreenAd.class;
                }
                break;
            }
            case 1442693170: {
                if (str.equals(VungleAdapterConfig.keyFullscreenAdListener)) {
                    return FullscreenAdListener.class;
                }
                break;
            }
            case 324239304: {
                if (str.equals(VungleAdapterConfig.keyBaseAdListener)) {
                    return BaseAdListener.class;
                }
                break;
            }
            case 320151695: {
                if (str.equals(VungleAdapterConfig.keyInterstitialAd)) {
                    return InterstitialAd.class;
                }
                break;
            }
            case -498709917: {
                if (str.equals(VungleAdapterConfig.keyInterstitialAdListener)) {
                    return InterstitialAdListener.class;
                }
                break;
            }
            case 484680813: {
                if (str.equals(VungleAdapterConfig.keyAdAsset)) {
                    return AdAsset.class;
                }
                break;
            }
            case -393802555: {
                if (str.equals(VungleAdapterConfig.keyRewardedAdListener)) {
                    return RewardedAdListener.class;
                }
                break;
            }
            case -609786639: {
                if (str.equals(VungleAdapterConfig.keyRewardedAd)) {
                    return RewardedAd.class;
                }
                break;
            }
            case 1982630644: {
                if (str.equals(VungleAdapterConfig.keyBaseAd)) {
                    return BaseAd.class;
                }
                break;
            }
            case -498060603: {
                if (str.equals(VungleAdapterConfig.keyPlacement)) {
                    return Placement.class;
                }
                break;
            }
            case -486531311: {
                if (str.equals(VungleAdapterConfig.keyMraidPresenter)) {
                    return MRAIDPresenter.class;
                }
                break;
            }
            case 1853648591: {
                if (str.equals(VungleAdapterConfig.keyBaseFullscreenAd)) {
                    return BaseFullscreenAd.class;
                }
                break;
            }
            // The only nested class in the table, reached through its enclosing AdPayload.
            case -43797322: {
                if (str.equals(VungleAdapterConfig.keyCacheableReplacement)) {
                    return AdPayload.CacheableReplacement.class;
                }
                break;
            }
            case 877570637: {
                if (str.equals(VungleAdapterConfig.keyEmbeddedBrowserPrimary)) {
                    return EmbeddedBrowserActivity.class;
                }
                break;
            }
            case 1560492986: {
                if (str.equals(VungleAdapterConfig.keyEmbeddedBrowserAlt)) {
                    return EmbeddedBrowserActivity.class;
                }
                break;
            }
            case 307971376: {
                if (str.equals(VungleAdapterConfig.keyBannerAdSize)) {
                    return BannerAdSize.class;
                }
                break;
            }
            // Like the activity pairs, both banner view keys return BannerView.
            case 961844241: {
                if (str.equals(VungleAdapterConfig.keyBannerViewPrimary)) {
                    return BannerView.class;
                }
                break;
            }
            case -1560947009: {
                if (str.equals(VungleAdapterConfig.keyBannerViewAlt)) {
                    return BannerView.class;
                }
                break;
            }
            case 1505622627: {
                if (str.equals(VungleAdapterConfig.keyBannerAdListener)) {
                    return BannerAdListener.class;
                }
                break;
            }
            case -1791176561: {
                if (str.equals(VungleAdapterConfig.keyBannerAd)) {
                    return BannerAd.class;
                }
                break;
            }
            case 870529955: {
                if (str.equals(VungleAdapterConfig.keyAppNode)) {
                    return AppNode.class;
                }
                break;
            }
            case 1839869899: {
                if (str.equals(VungleAdapterConfig.keyAdPayload)) {
                    return AdPayload.class;
                }
                break;
            }
            case -1836618638: {
                if (str.equals(VungleAdapterConfig.keyAdActivityPrimary)) {
                    return AdActivity.class;
                }
                break;
            }
            case 989853769: {
                if (str.equals(VungleAdapterConfig.keyAdActivityAlt)) {
                    return AdActivity.class;
                }
                break;
            }
        }
        // Reached when no case label matches the hash, or when a matching case's equals check
        // fails.
        return null;
    }
}
