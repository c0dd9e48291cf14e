/*
 * Returns the variant id of the first argument, which is cast directly to a FairBid
 * ImpressionData.
 */
package ads.bridge;

import com.fyber.fairbid.ads.ImpressionData;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class VariantIdReader implements AdExtractor {

    @Override
    public Object extract(ArrayList args, TypedHolder holder) {
        ImpressionData data = (ImpressionData) args.get(0);
        return data.getVariantId();
    }
}
