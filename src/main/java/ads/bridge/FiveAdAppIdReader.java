/*
 * Returns the appId field of the FiveAdConfig passed as the first argument, reading the field
 * directly rather than through a getter.
 */
package ads.bridge;

import com.five_corp.ad.FiveAdConfig;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class FiveAdAppIdReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((FiveAdConfig) args.get(0)).appId;
    }
}
