/*
 * Returns the URL list of the HyprMX WebTrafficObject given as the first argument; the context is
 * not used.
 */
package ads.bridge;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class WebTrafficUrlsReader implements AdFunction {

    @Override
    public final Object apply(ArrayList arguments, TypedHolder context) {
        return ((WebTrafficObject) arguments.get(0)).urls;
    }
}
