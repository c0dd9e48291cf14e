/*
 * Reads the ad parameter from a FiveAdInterface passed as the first argument; the context holder
 * is unused.
 */
package ads.bridge;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class FiveAdParameterReader implements AdFunction {

    @Override
    public final Object apply(ArrayList arguments, TypedHolder context) {
        return ((FiveAdInterface) arguments.get(0)).getAdParameter();
    }
}
