/*
 * Ignores its arguments and holder, and returns the static field d of Chartboost's g_2 class.
 */
package ads.bridge;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class ChartboostDefaultGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        return com.chartboost.sdk.g_2.d;
    }
}
