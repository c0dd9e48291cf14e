/*
 * Flushes a pending send once. When the owner's pricing policy has its pending flag set, the task
 * sends through the policy's sender with an empty list and then clears the flag, so a rerun does
 * nothing.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PendingSendTask extends BaseTask {
    public final LifecycleRelay owner;

    public PendingSendTask(LifecycleRelay owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        PricingPolicy policy = (PricingPolicy)this.owner.target;
        if (policy.pending) {
            ConfigHolderSender configHolderSender = policy.sender;
            String text = StringFog.decrypt("", "");
            configHolderSender.getClass();
            configHolderSender.send(text, new ArrayList<>());
            policy.pending = false;
        }

    }
}
