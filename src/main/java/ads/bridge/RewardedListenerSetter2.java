/*
 * Installs the first argument as the rewarded listener through the static
 * Rewarded.setRewardedListener, then returns null because the setter has no result to pass back.
 */
package ads.bridge;

import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class RewardedListenerSetter2 implements AdFunction {
    @Override
    public final Object invoke(final ArrayList list, final TypedHolder typedHolder) {
        Rewarded.setRewardedListener((RewardedListener) list.get(0));
        return null;
    }
}
