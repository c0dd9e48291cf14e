package ads.bridge;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import app.holder.TypedHolder;

/**
 * Registers a UnityAds.IUnityAdsListener by calling UnityAds.setListener(listener) with the instance at args[0].
 */
public final class UnityListenerRegistrar implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        UnityAds.setListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
