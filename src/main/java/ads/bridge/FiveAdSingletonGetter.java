/*
 * Returns the FiveAd singleton whatever arguments or self holder are passed in.
 */
package ads.bridge;

import com.five_corp.ad.FiveAd;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class FiveAdSingletonGetter implements AdFunction {
    @Override
    public final Object call(ArrayList args, TypedHolder self) {
        return FiveAd.getSingleton();
    }
}
