/*
 * Reads the data payload of the TTAdConfig passed as the first argument and returns it unchanged.
 */
package ads.bridge;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AdConfigDataReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((TTAdConfig) args.get(0)).getData();
    }
}
