/*
 * Returns the link type of the Mintegral campaign entity passed as the first argument.
 */
package ads.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class LinkTypeGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        return ((CampaignEx)args.get(0)).getLinkType();
    }
}
