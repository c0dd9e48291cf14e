/*
 * Returns the preloaded data of the first argument, which is cast directly to a HyprMX
 * DependencyHolder.
 */
package ads.bridge;

import com.hyprmx.android.sdk.core.DependencyHolder;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class PreloadedDataReader implements AdExtractor {

    @Override
    public Object extract(ArrayList args, TypedHolder holder) {
        DependencyHolder t = (DependencyHolder) args.get(0);
        return t.getPreloadedData();
    }
}
