/*
 * Returns the slot UUID of the ApsAd passed as the first argument; the self holder is not used.
 */
package ads.bridge;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ApsSlotUuidGetter implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        return ((ApsAd) args.get(0)).getSlotUuid();
    }
}
