/*
 * Returns the ad loader held by the ApsAd passed as the first argument, with no other work.
 */
package ads.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AdLoaderReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((ApsAd) args.get(0)).getAdLoader();
    }
}
