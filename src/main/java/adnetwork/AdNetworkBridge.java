/*
 * Initializes and fronts a single ad-network registry through static, class-synchronized methods.
 * `init` stores the extras, reads `SdkConfig`, and sets up event tracking from its "events"
 * object. It then creates the `BridgeRegistry` once. `loadAd` and `loadBanner` delegate to that
 * registry and refuse to run before it exists, while `isAdAvailable` answers false instead.
 * `runWhenReady` queues listeners while `config` is null, and otherwise reports success or the
 * stored `InitError` at once.
 */
package adnetwork;

import app.ads.TypedHolder;
import app.logging.LogTag;
import app.shared.AppHelper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.ads.mq_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import ads.bridge.TaggedWrapper;

import adapters.AdapterNameMapper;

import lazy.AdConfig2;

import ads.network.InitError;

import org.json.JSONObject;

import ads.core.AdLogging;
import ads.core.AdRequest2;
import adsdk.BannerController;
import adsdk.BridgeRegistry;
import ads.core.IntegrationHelper;
import ads.core.NetworkInitListener;
import ads.core.RegistryHolder;
import adsdk.RemoteSettings;
import ads.core.ServiceLocator;

import remoteconfig.SdkConfig;

import tracking.TrackerConfig;

public abstract class AdNetworkBridge {

    /**
     * Null until `init` succeeds with a non-empty app key; after that it is never replaced, and
     * its presence is what `checkInitialized` tests.
     */
    public static BridgeRegistry adManager;
    /**
     * Null while the initialization outcome is unknown; once set, a null `target` means success
     * and a non-null `target` is the `InitError` to report.
     */
    public static TypedHolder config;
    /**
     * Listeners that `runWhenReady` could not answer yet because `config` was still null.
     */
    public static final ArrayList pendingCallbacks = new ArrayList();

    /**
     * Throws `NullPointerException` with a hint message rather than returning a flag, so callers
     * that skip `init` fail immediately.
     */
    public static synchronized void checkInitialized() {
        if (adManager == null) {
            throw new NullPointerException("Call initSDK first");
        }
    }

    public static synchronized void loadAd(AdRequest2 adRequest, HashMap error) {
        checkInitialized();
        adManager.load(adRequest, error);
    }

    /**
     * Loads a banner ad, handing the activity to the banner controller first when the remote
     * setting allows it.
     *
     * @param activity    A parent activity
     */
    public static synchronized void loadBanner(Activity activity, AdRequest2 adRequest, HashMap adViewError) {
        checkInitialized();

        BridgeRegistry adManager = AdNetworkBridge.adManager;

        AdConfig2 adConfig = ServiceLocator.defaultConfig;
        // `optBoolean` defaults to true, so the activity is handed to the banner controller unless
        // the remote setting is present and explicitly false; the cast requires `bannerController`
        // to be a `BannerController`.
        if (RemoteSettings.getInstance().getSettings().toJson().optBoolean("useActivityInIronsourceBannerLoad", true)) {
            ((BannerController) adManager.bannerController).setActivity(activity);
        }

        // The banner request goes through the same registry `load` call as `loadAd`, with the
        // activity already set when allowed.
        adManager.load(adRequest, adViewError);
    }

    /**
     * @return false before initialization, otherwise whether the registry reports the ad as available.
     */
    public static synchronized boolean isAdAvailable(AdRequest2 adRequest) {
        // Unlike the load methods, this check does not throw before `init`.
        if (adManager == null) return false;
        return (adManager).isAvailable(adRequest);
    }


    /**
     * Queues the listener until initialization state is known; otherwise reports success, or
     * failure with the stored error.
     *
     * @param listener The listener to be notified when the SDK is initialized.
     */
    public static synchronized void runWhenReady(final NetworkInitListener listener) {
        // No callback fires now; the listener is only stored in `pendingCallbacks`.
        if (config == null) {
            pendingCallbacks.add(listener);
        } else {
            InitError target = (InitError) config.target;
            // A null `target` in the held config means initialization recorded no error.
            if (target == null) {
                listener.onInitSuccess();
            } else {
                listener.onInitFailed(target);
            }
        }
    }

    /**
     * @param extras optional map containing custom configuration for initialization
     * @param appKey   application key
     */
    public static synchronized void init(final Context context, final String appKey, final String someString, HashMap extras) {
        // `TextUtils.isEmpty` treats both null and "" as missing, so either only logs and leaves
        // all static state untouched.
        if (!TextUtils.isEmpty(appKey)) {
            // Once the registry exists, later `init` calls return silently, and their extras and
            // keys are ignored.
            if (adManager == null) {
                // `extras` is also passed to `configureEvents`, where its "sessionid" entry is
                // read.
                SdkConfig.extras = extras;
                JSONObject adnetwork = SdkConfig.getConfig();

                String epConfigTypes =  IntegrationHelper.getEpConfigTypes();

                // Tracker setup failures are caught and logged here, so they never stop the
                // registry from being created below.
                try {
                    configureEvents(context, adnetwork.optJSONObject("events"), someString, appKey, epConfigTypes, extras);
                } catch (Exception e) {
                    AdLogging.logger.report(e);
                    String message = e.getMessage();
                    AdapterNameMapper.log("IronSourceNetwork", "Failed to init event tracker: " + message);
                }

                // Assigning the registry is the step that makes `checkInitialized` pass from now
                // on.
                adManager = BridgeRegistry.create(context, appKey, someString);
                return;
            }
            return;
        }

        AdapterNameMapper.log("IronSourceNetwork", "applicationKey is NULL");
    }

    /**
     * Does nothing when the config has no "events" object. When tracking is enabled, `extra` must
     * be non-null because `containsKey` is called on it.
     */
    public static void configureEvents(Context context, JSONObject trackerConfig, String someString, String appKey, String epConfigTypes, HashMap extra) {
        if (trackerConfig != null) {

            // `optString` yields "" for a missing key, so a missing or empty endpoint both end up
            // as "".
            String endpoint = trackerConfig.optString("endpoint");

            ArrayList headers = new ArrayList();
            String resolvedEndpoint;
            if (endpoint != null && !endpoint.isEmpty()) {
                resolvedEndpoint = endpoint;
            } else {
                resolvedEndpoint = "";
            }

            // A missing "enabled" key reads as false, so tracking stays off unless the config
            // turns it on.
            boolean active = trackerConfig.optBoolean("enabled");

            // Generate the set of headers to include
            ArrayList defaultHeaders = new ArrayList();
            defaultHeaders.add(new Pair("Content-Type", "application/json"));
            defaultHeaders.add(new Pair("charset", "utf-8"));
            headers.addAll(defaultHeaders);
            TrackerConfig completeConfig = new TrackerConfig(14);
            completeConfig.endpoint = resolvedEndpoint;
            completeConfig.enabled = active;
            completeConfig.headers = new ArrayList(headers);

            // When disabled, the built `TrackerConfig` is simply discarded; nothing is written to
            // the registry and no client is installed.
            if (active) {
                String sessionId = null;
                // Without a "sessionid" extra the value stays null and is still passed through
                // `encode` and stored.
                if (extra.containsKey("sessionid")) {
                    sessionId = (String) extra.get("sessionid");
                }

                HashMap registry = RegistryHolder.registry;
                mq_2 deviceData = mq_2.f(context);
                // Most values pass through `SdkConfig.encode`; the API level, env, origin, ett and
                // both connection types are stored as given.
                RegistryHolder.registry.put("deviceos", SdkConfig.encode((String) deviceData.a));
                RegistryHolder.registry.put("deviceosversion", SdkConfig.encode((String) deviceData.e));
                RegistryHolder.registry.put("deviceapilevel", deviceData.b);
                RegistryHolder.registry.put("deviceoem", SdkConfig.encode((String) deviceData.d));
                RegistryHolder.registry.put("devicemodel", SdkConfig.encode((String) deviceData.c));
                RegistryHolder.registry.put("bundleid", SdkConfig.encode(context.getPackageName()));
                RegistryHolder.registry.put("applicationkey", SdkConfig.encode(appKey));
                RegistryHolder.registry.put("sessionid", SdkConfig.encode(sessionId));
                RegistryHolder.registry.put("sdkversion", SdkConfig.encode("9.8.0"));
                RegistryHolder.registry.put("env", "prod");
                RegistryHolder.registry.put("origin", "n");
                // The user id and ett keys are only written when their strings are non-empty, so
                // earlier values from a previous call may remain.
                if (!TextUtils.isEmpty(someString)) {
                    RegistryHolder.registry.put("applicationuserid", SdkConfig.encode(someString));
                }

                if (!TextUtils.isEmpty(epConfigTypes)) {
                    RegistryHolder.registry.put("ett", epConfigTypes);
                }

                RegistryHolder.registry.put("connectiontype", IntegrationHelper.getCurrentConnectionType(context));
                RegistryHolder.registry.put("rawconnectiontype", IntegrationHelper.getNetworkType(context));

                try {
                    // The shared client is created lazily once; every enabled call then replaces
                    // its target with a new holder carrying this config and a new single-thread
                    // executor.
                    if (TaggedWrapper.instance == null) {
                        TaggedWrapper.instance = new TaggedWrapper(21, '\0');
                    }

                    TaggedWrapper eventClient = TaggedWrapper.instance;
                    AppHelper executorHolder = new AppHelper(22, '\0');
                    executorHolder.value = completeConfig;
                    executorHolder.data = Executors.newSingleThreadExecutor();
                    eventClient.target = executorHolder;
                } catch (Exception e) {
                    AdLogging.logger.report(e);
                    String message = e.toString();
                    LogTag.INTERNAL.logWarning(message);
                }
            }

        }
    }

}
