/*
 * Returns the placement controller of the HyprMXController passed as the first argument; the
 * holder is ignored.
 */
package ads.bridge;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class PlacementControllerGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object hmxController = args.get(0);
        com.hyprmx.android.sdk.core.HyprMXController controller =
                (com.hyprmx.android.sdk.core.HyprMXController) hmxController;
        return controller.getPlacementController();
    }
}
