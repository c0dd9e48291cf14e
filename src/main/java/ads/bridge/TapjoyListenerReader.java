package ads.bridge;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

import app.holder.TypedHolder;

/**
 * Returns the listener of the TJPlacement in args[0].
 */
public final class TapjoyListenerReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((TJPlacement) args.get(0)).getListener();
    }
}
