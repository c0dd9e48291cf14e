/*
 * Returns the click-tracking list held by the VideoClicks object supplied as the first element of
 * args.
 */
package ads.bridge;

import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ClickTrackingGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        return ((VideoClicks) args.get(0)).clickTrackings;
    }
}
