/*
 * Returns the type field of the myTarget Reward passed as the first argument; the holder is
 * unused.
 */
package ads.bridge;

import com.my.target.ads.Reward;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class RewardTypeGetter implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object arg = args.get(0);
        Reward reward = (Reward) arg;
        return reward.type;
    }
}
