/*
 * Reports whether the first argument, an InneractiveAdSpot, holds full-screen content, and returns
 * the boolean boxed as an Object.
 */
package ads.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class FullscreenAdChecker implements AdExtractor {

    @Override
    public Object extract(ArrayList args, TypedHolder holder) {
        InneractiveAdSpot spot = (InneractiveAdSpot) args.get(0);
        return spot.getAdContent().isFullscreenAd();
    }
}
