/*
 * Returns the default custom video-ad request parameters from the DTBAdResponse given as the first
 * argument; the self holder is not used.
 */
package ads.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class DtbVideoParamsProvider implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        return ((DTBAdResponse) args.get(0)).getDefaultVideoAdsRequestCustomParams();
    }
}
