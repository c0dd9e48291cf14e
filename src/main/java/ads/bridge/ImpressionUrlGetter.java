/*
 * Adapts AdResponse to AdFunction by casting the first argument and returning its impression
 * tracking URLs as is.
 */
package ads.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ImpressionUrlGetter implements AdFunction {
    @Override
    public final Object invoke(final ArrayList list, final TypedHolder typedHolder) {
        return ((AdResponse) list.get(0)).getImpressionTrackingUrls();
    }
}
