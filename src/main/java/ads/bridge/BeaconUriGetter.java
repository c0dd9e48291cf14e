/*
 * Reads the uri field of the VAST beacon passed as the first element of args.
 */
package ads.bridge;

import com.smaato.sdk.video.vast.model.VastBeacon;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class BeaconUriGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        return ((VastBeacon)args.get(0)).uri;
    }
}
