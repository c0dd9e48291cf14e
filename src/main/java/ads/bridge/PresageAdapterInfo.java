/*
 * Describes the Presage/Ogury ad SDK to the loader framework. It reports the SDK version and a
 * short adapter version, builds three sub-adapters under fixed keys, and maps lookup keys to SDK
 * classes. All keys are decoded once in the static initializer and compared by value. The version
 * is read by reflection first, with a direct PresageSdk call as fallback, so a missing method or
 * class yields null rather than an exception.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class PresageAdapterInfo extends AdLoaderBase {

    public static final String ADAPTER_KEY_PRIMARY;
    public static final String ADAPTER_KEY_SECONDARY;
    public static final String ADAPTER_KEY_TERTIARY;
    public static final String LEGACY_ACTIVITY_KEY;
    public static final String ACTIVITY_KEY;
    public static final String UI_ACTIVITY_KEY;
    public static final String UI_ACTIVITY_FALLBACK_KEY;
    public static final String OGURY_KEY;
    public static final String PRESAGE_KEY;
    public static final String PRESAGE_SDK_KEY;
    public static final String INTERSTITIAL_KEY;
    public static final String INTERSTITIAL_CALLBACK_KEY;
    public static final String OPTIN_VIDEO_KEY;
    public static final String OPTIN_VIDEO_CALLBACK_KEY;
    public static final String REWARD_ITEM_KEY;
    public static final String AD_CONFIG_KEY;

    static {
        // Decoded once when the class loads; findClassByKey and getSubAdapters compare against
        // these exact values.
        String key = StringFog.decrypt("", "");
        ADAPTER_KEY_PRIMARY = key;

        key = StringFog.decrypt("", "");
        ADAPTER_KEY_SECONDARY = key;

        key = StringFog.decrypt("", "");
        ADAPTER_KEY_TERTIARY = key;
        LEGACY_ACTIVITY_KEY = StringFog.decrypt("", "");
        ACTIVITY_KEY = StringFog.decrypt("", "");
        UI_ACTIVITY_KEY = StringFog.decrypt("", "");
        UI_ACTIVITY_FALLBACK_KEY = StringFog.decrypt("", "");
        OGURY_KEY = StringFog.decrypt("", "");
        PRESAGE_KEY = StringFog.decrypt("", "");
        PRESAGE_SDK_KEY = StringFog.decrypt("", "");
        INTERSTITIAL_KEY = StringFog.decrypt("", "");
        INTERSTITIAL_CALLBACK_KEY = StringFog.decrypt("", "");
        OPTIN_VIDEO_KEY = StringFog.decrypt("", "");
        OPTIN_VIDEO_CALLBACK_KEY = StringFog.decrypt("", "");
        REWARD_ITEM_KEY = StringFog.decrypt("", "");
        AD_CONFIG_KEY = StringFog.decrypt("", "");
    }

    /**
     * The argument is passed to AdLoaderBase unchanged.
     */
    public PresageAdapterInfo(String adDataRef) {
        super(adDataRef);
    }

    @Override
    public final String fetchSdkVersion() {
        // Stays null if both lookups fail, or if the reflective call itself returns null, because
        // no exception is raised in that case.
        String version = null;
        try {
            // Looks up a class by name and calls its public no-argument static method. Any
            // exception, including a missing class or method or a non-String result, moves to the
            // fallback.
            Class<?> helper = Class.forName(StringFog.decrypt("", ""));
            Method getVersionMethod = helper.getMethod(StringFog.decrypt("", ""));
            version = (String) getVersionMethod.invoke(null);
        } catch (Exception e1) {
            // Try Presage SDK getAdsSdkVersion
            try {
                // Throwable is caught so that linkage errors from an absent SDK class also end in
                // null.
                version = PresageSdk.getAdsSdkVersion();
            } catch (Throwable e2) {
                // ignore
            }
        }
        return version;
    }

    @Override
    public final HashMap getSubAdapters() {
        // A new map is built on each call; the three adapter keys must differ, or a later put
        // replaces an earlier adapter.
        HashMap adapters = new HashMap();
        PrimaryAdapter primary = new PrimaryAdapter();
        adapters.put(ADAPTER_KEY_PRIMARY, primary);
        SecondaryAdapter secondary = new SecondaryAdapter();
        adapters.put(ADAPTER_KEY_SECONDARY, secondary);
        TertiaryAdapter tertiary = new TertiaryAdapter();
        adapters.put(ADAPTER_KEY_TERTIARY, tertiary);
        return adapters;
    }

    @Override
    public final String getAdapterVersion() {
        String fullVersion = fetchSdkVersion();
        if (fullVersion != null) {
            // Keeps the text before the first match of the decoded separator, which split treats
            // as a regular expression. A version without the separator is returned whole.
            return fullVersion.split(StringFog.decrypt("", ""))[0];
        }
        return null;
    }

    @Override
    public final Class findClassByKey(String key) {
        Class result = null;
        // Switches on the key's hash and confirms with equals, so a different key sharing a bucket
        // still returns null. A null key throws NullPointerException.
        switch (key.hashCode()) {
            case -2101347995:
                if (key.equals(AD_CONFIG_KEY)) result = AdConfig.class;
                break;
            case -1907784110:
                if (key.equals(OPTIN_VIDEO_KEY)) result = PresageOptinVideo.class;
                break;
            case -1704786309:
                // ACTIVITY_KEY and LEGACY_ACTIVITY_KEY both resolve to the same
                // InterstitialActivity class.
                if (key.equals(ACTIVITY_KEY)) result = InterstitialActivity.class;
                break;
            case -938422005:
                if (key.equals(PRESAGE_SDK_KEY)) result = PresageSdk.class;
                break;
            case -610604286:
                if (key.equals(REWARD_ITEM_KEY)) result = RewardItem.class;
                break;
            case -126768170:
                if (key.equals(LEGACY_ACTIVITY_KEY)) result = InterstitialActivity.class;
                break;
            case 76142724:
                if (key.equals(OGURY_KEY)) result = Ogury.class;
                break;
            case 698887547:
                if (key.equals(INTERSTITIAL_KEY)) result = PresageInterstitial.class;
                break;
            case 1067648736:
                if (key.equals(INTERSTITIAL_CALLBACK_KEY)) result = PresageInterstitialCallback.class;
                break;
            case 1346371759:
                if (key.equals(PRESAGE_KEY)) result = Presage.class;
                break;
            case 1871097647:
                if (key.equals(UI_ACTIVITY_FALLBACK_KEY)) result = io.presage.interstitial.ui.InterstitialActivity.class;
                break;
            case 2109755994:
                // Both UI keys resolve to the ui-package InterstitialActivity, not the one above.
                if (key.equals(UI_ACTIVITY_KEY)) result = io.presage.interstitial.ui.InterstitialActivity.class;
                break;
            case 2128976055:
                if (key.equals(OPTIN_VIDEO_CALLBACK_KEY)) result = PresageOptinVideoCallback.class;
                break;
        }
        // Keys without a case, including the three adapter keys, give null.
        return result;
    }
}
