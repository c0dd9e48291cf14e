/*
 * Returns the bid info of the ApsAd at index 0 of args. If args is empty or its first element is
 * not an ApsAd, the get or the cast throws.
 */
package ads.bridge;

import app.holder.TypedHolder;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsBidInfoProvider implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder receiverRef) {
        return ((ApsAd) args.get(0)).getBidInfo();
    }
}
