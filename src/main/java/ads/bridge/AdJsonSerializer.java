/*
 * Returns the JSON form of the SAAd given as the first argument, as produced by its writeToJson
 * method.
 */
package ads.bridge;

import java.util.ArrayList;

import app.holder.TypedHolder;
import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class AdJsonSerializer implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        SAAd ad = (SAAd) args.get(0);
        return ad.writeToJson();
    }
}
