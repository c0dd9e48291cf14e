/*
 * Treats the first argument as an AdInfo and returns its ad unit id; the self holder is not used.
 */
package ads.bridge;

import com.yandex.mobile.ads.common.AdInfo;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AdUnitIdGetter implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        return ((AdInfo) args.get(0)).getAdUnitId();
    }
}
