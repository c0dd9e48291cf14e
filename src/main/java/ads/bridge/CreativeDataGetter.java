/*
 * Returns the creative data stored on the VAST media file scenario passed first in args, reading
 * the field directly.
 */
package ads.bridge;

import com.smaato.sdk.video.vast.model.VastMediaFileScenario;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class CreativeDataGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        return ((VastMediaFileScenario)args.get(0)).vastScenarioCreativeData;
    }
}
