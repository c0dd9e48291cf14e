/*
 * Returns the image URL of the Smaato AdResponse given as the first argument, and ignores the
 * holder.
 */
package ads.bridge;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class AdImageUrlGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object arg = args.get(0);
        AdResponse response = (AdResponse) arg;
        return response.getImageUrl();
    }
}
