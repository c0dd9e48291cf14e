/*
 * Returns the amount of the RewardItem that ArgUtils.getArg takes from args position 0, boxed as
 * an Object.
 */
package ads.bridge;

import com.google.android.gms.ads.reward.RewardItem;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class RewardAmountGetter implements AdFunction {
    @Override
    public final Object apply(ArrayList args, TypedHolder holder) {
        RewardItem item = (RewardItem)ArgUtils.getArg(args, 0, RewardItem.class);
        return item.getAmount();
    }
}
