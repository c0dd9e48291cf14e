/*
 * Returns the native video tracking string of the Mintegral CampaignEx passed as the first
 * argument.
 */
package ads.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class NativeVideoTrackingReader implements AdFunction {
    @Override
    public final Object extract(ArrayList args, TypedHolder openHolder) {
        return ((CampaignEx) args.get(0)).getNativeVideoTrackingString();
    }
}
