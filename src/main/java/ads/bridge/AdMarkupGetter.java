/*
 * Returns the ad markup from the Ad.Video message passed as the first argument.
 */
package ads.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AdMarkupGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        return ((Ad.Video)args.get(0)).getAdm();
    }
}
