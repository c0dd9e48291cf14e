/*
 * Returns the adId field of the VastScenarioCreativeData passed as the first argument, reading the
 * field directly.
 */
package ads.bridge;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class VastAdIdReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((VastScenarioCreativeData) args.get(0)).adId;
    }
}
