/*
 * Reads the advertiser id from a Mintegral campaign that a caller hands over as the first item of
 * the argument list.
 */
package ads.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class CampaignAdvIdReader implements AdFunction {

    @Override
    public final Object apply(ArrayList arguments, TypedHolder context) {
        // The context holder is ignored; an empty list or a first item that is not a CampaignEx
        // throws.
        return ((CampaignEx) arguments.get(0)).getAdvId();
    }
}
