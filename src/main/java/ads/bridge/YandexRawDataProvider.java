/*
 * Returns the raw data of the ImpressionData at index 0 of args. If args is empty or its first
 * element is not ImpressionData, the get or the cast throws.
 */
package ads.bridge;

import app.holder.TypedHolder;

import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public final class YandexRawDataProvider implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder receiverRef) {
        return ((ImpressionData) args.get(0)).getRawData();
    }
}
