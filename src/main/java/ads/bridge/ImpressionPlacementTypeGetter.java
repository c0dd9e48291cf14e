/*
 * Returns the placement type from the Fyber ImpressionData passed as the first argument; the
 * holder is unused.
 */
package ads.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ImpressionPlacementTypeGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object arg = args.get(0);
        ImpressionData impressionData = (ImpressionData) arg;
        return impressionData.getPlacementType();
    }
}
