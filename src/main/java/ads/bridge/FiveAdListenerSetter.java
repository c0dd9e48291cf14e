/*
 * Sets a FiveAdListener on a FiveAdInterface and returns null. It takes the ad from index 0 and
 * the listener from index 1.
 */
package ads.bridge;

import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class FiveAdListenerSetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        FiveAdInterface ad = (FiveAdInterface) args.get(0);
        FiveAdListener listener = (FiveAdListener) args.get(1);
        ad.setListener(listener);
        return null;
    }
}
