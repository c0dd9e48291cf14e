/*
 * Returns the placements handler of the Fyber MediationManager passed as the first argument; the
 * holder is unused.
 */
package ads.bridge;

import com.fyber.fairbid.mediation.MediationManager;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class PlacementsHandlerGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object mediationManager = args.get(0);
        MediationManager manager = (MediationManager) mediationManager;
        return manager.getPlacementsHandler();
    }
}
