/*
 * Returns the name of the TJPlacement given as the first argument; the self holder is not used.
 */
package ads.bridge;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class PlacementNameGetter implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        return ((TJPlacement) args.get(0)).getName();
    }
}
