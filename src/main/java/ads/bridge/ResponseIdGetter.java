/*
 * Adapts ResponseInfo.getResponseId to AdFunction, taking the ResponseInfo from the first argument
 * through ArgUtils.getArg and returning its id.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ResponseIdGetter implements AdFunction {
    @Override
    public final Object invoke(final ArrayList list, final TypedHolder typedHolder) {
        return ((ResponseInfo) ArgUtils.getArg(list, 0, ResponseInfo.class)).getResponseId();
    }
}
