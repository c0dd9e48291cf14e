/*
 * Describes one known ad SDK for each kind value: its name, its class, its key and a loader spec.
 * Kinds 0 to 13 each have their own case, and any other value falls to the default. The same kind
 * indexes all four switches, so a new kind must be added to each of them together. Kinds 1 to 4
 * share the IronSourceAdQuality class but build different specs. Kind 5 is gated by
 * FeatureRegistry: when blocked, its name is null and its class lookup throws.
 */
package ads.bridge;

import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.MBridgeSDK;
import com.smaato.sdk.core.SmaatoSdk;

import net.pubnative.lite.sdk.HyBid;

import on.AdapterClassRef;

public final class SdkProbe extends ProbeBase {
    /**
     * Fixed at construction; it is the only state and picks the case in every method.
     */
    public final int kind;

    public SdkProbe(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getName() {
        switch (kind) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                // When MobileAdsCheck is blocked, kind 5 returns null instead of a name, so
                // callers must handle a null name.
                return FeatureRegistry.isBlocked(new MobileAdsCheck()) ? null :
                        StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            case 8:
                return StringFog.decrypt("", "");
            case 9:
                return StringFog.decrypt("", "");
            case 10:
                return StringFog.decrypt("", "");
            case 11:
                return StringFog.decrypt("", "");
            case 12:
                return StringFog.decrypt("", "");
            case 13:
                return StringFog.decrypt("", "");
            default:
                // The default covers negative kinds and anything above 13.
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final Class<?> getSdkClass() throws ClassNotFoundException {
        switch (kind) {
            case 0:
                return AdapterClassRef.class;
            case 1:
                return IronSourceAdQuality.class;
            case 2:
                return IronSourceAdQuality.class;
            case 3:
                return IronSourceAdQuality.class;
            case 4:
                return IronSourceAdQuality.class;
            case 5:
                // Only kind 5 throws ClassNotFoundException on purpose, mirroring the null name
                // when it is blocked.
                if (FeatureRegistry.isBlocked(new MobileAdsCheck())) throw new ClassNotFoundException();
                return MobileAds.class;
            case 6:
                return SmaatoSdk.class;
            case 7:
                return AppLovinSdk.class;
            case 8:
                return InneractiveAdManager.class;
            case 9:
                return AdSettings.class;
            case 10:
                return HyBid.class;
            case 11:
                return Chartboost.class;
            case 12:
                return IronSource.class;
            case 13:
                return MBridgeSDK.class;
            default:
                return InMobiSdk.class;
        }
    }

    @Override
    public final String getKey() {
        switch (kind) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            case 8:
                return StringFog.decrypt("", "");
            case 9:
                return StringFog.decrypt("", "");
            case 10:
                return StringFog.decrypt("", "");
            case 11:
                return StringFog.decrypt("", "");
            case 12:
                return StringFog.decrypt("", "");
            case 13:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final AdLoaderBase createLoader() {
        switch (kind) {
            case 0:
                // Each kind maps to a different spec class, built from the string for that kind.
                return new NetworkSpec(StringFog.decrypt("", ""));
            case 1:
                return new AdSpec(StringFog.decrypt("", ""));
            case 2:
                return new BannerSpec(StringFog.decrypt("", ""));
            case 3:
                return new InterstitialSpec(StringFog.decrypt("", ""));
            case 4:
                return new RewardedSpec(StringFog.decrypt("", ""));
            case 5:
                // A failing class lookup selects the fallback loader
                try {
                    // The lookup is attempted only when this condition on ArgUtils' runtime class
                    // name holds; when it is skipped or succeeds, the reflection spec is returned.
                    if (ArgUtils.class.getName().equals("")) {
                        Class.forName(StringFog.decrypt("", ""));
                    }
                } catch (Throwable unused) {
                    return new FailureSpec(StringFog.decrypt("", ""));
                }
                return new ReflectionSpec(StringFog.decrypt("", ""));
            case 6:
                return new VideoSpec(StringFog.decrypt("", ""));
            case 7:
                return new SdkSpec(StringFog.decrypt("", ""));
            case 8:
                return new NativeSpec(StringFog.decrypt("", ""));
            case 9:
                return new ConsentSpec(StringFog.decrypt("", ""));
            case 10:
                return new BidderSpec(StringFog.decrypt("", ""));
            case 11:
                return new MediationSpec(StringFog.decrypt("", ""));
            case 12:
                return new SessionSpec(StringFog.decrypt("", ""));
            case 13:
                return new TrackingSpec(StringFog.decrypt("", ""));
            default:
                // Kinds outside 0 to 13 get DefaultSpec, matching the InMobiSdk default in
                // getSdkClass.
                return new DefaultSpec(StringFog.decrypt("", ""));
        }
    }
}
