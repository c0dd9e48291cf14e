package adsdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The network's ad manager, made once by init. No ad network is linked into this build, so every
 * load ends in no fill: the error map receives the reason and no ad becomes available.
 */
public final class BridgeRegistry {

    public final Context context;

    public final String appKey;

    public final String userId;

    public final Object bannerController = new BannerController();

    public final List<Object> requests = new ArrayList<>();

    private final List<Object> loaded = new ArrayList<>();

    /** The controller holder of this registry; null until a controller is attached. */
    public Object holder;

    private static volatile BridgeRegistry current;

    private BridgeRegistry(Context context, String appKey, String userId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
        this.userId = userId;
    }

    public static BridgeRegistry create(Context context, String appKey, String userId) {
        BridgeRegistry registry = new BridgeRegistry(context, appKey, userId);
        current = registry;
        return registry;
    }

    /** The registry made by init; throws before init. */
    public static BridgeRegistry getHolder(Activity activity) {
        BridgeRegistry registry = current;
        if (registry == null) {
            throw new IllegalStateException("Call initSDK first");
        }
        return registry;
    }

    public synchronized void load(Object adRequest, HashMap error) {
        requests.add(adRequest);
        if (error != null) {
            error.put("errCode", 1158);
            error.put("errMsg", "No fill");
        }
    }

    public synchronized boolean isAvailable(Object adRequest) {
        return loaded.contains(adRequest);
    }

    public synchronized void destroyAd(Object adRequest) {
        requests.remove(adRequest);
        loaded.remove(adRequest);
    }
}
