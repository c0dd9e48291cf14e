/*
 * Extracts an ad source name: it takes the first raw parameter as an AdSourceResponseInfo through
 * ArgUtils.getItem and returns its getName().
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;

import app.holder.TypedHolder;

import java.util.ArrayList;

public final class AdSourceNameReader implements AdExtractor {

    @Override
    public Object extract(ArrayList rawParams, TypedHolder holder) {
        AdSourceResponseInfo info = (AdSourceResponseInfo) ArgUtils.getItem(rawParams, 0, AdSourceResponseInfo.class);
        return info.getName();
    }
}
