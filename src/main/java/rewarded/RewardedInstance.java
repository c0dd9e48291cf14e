/*
 * Starts in NOT_LOADED and answers every request with a failure. load resets the state to
 * NOT_LOADED under the lock and then calls onRewardedVideoAdLoadFailed; show calls
 * onRewardedVideoAdShowFailed. Both pass the instance id from config and an IronSourceError of
 * code 509, so isInState can only ever match NOT_LOADED.
 */
package rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

import mediation.RvEvent;
import providers.ProviderSettings;

/** A rewarded video instance of one provider; the network adapter gives it no ad here. */
public class RewardedInstance extends BaseInstance {
    public final ProviderSettings config;
    public final RewardedListener listener;
    public final long loadTimeoutMs;
    public final Object adapter;
    public final Object timer;
    /**
     * Read and written only under this object's lock: isInState is synchronized, and load uses a
     * synchronized block.
     */
    private InstanceState state = InstanceState.NOT_LOADED;

    public RewardedInstance(ProviderSettings config, RewardedListener listener, long loadTimeoutMs, Object adapter,
            Object timer) {
        this.config = config;
        this.listener = listener;
        this.loadTimeoutMs = loadTimeoutMs;
        this.adapter = adapter;
        this.timer = timer;
    }

    public synchronized boolean isInState(InstanceState state) {
        return this.state == state;
    }

    public void load() {
        synchronized (this) {
            state = InstanceState.NOT_LOADED;
        }
        // Called after the lock is released, so the listener never runs while holding it.
        listener.onRewardedVideoAdLoadFailed(config.instanceId, new IronSourceError(509, "No ads to show"));
    }

    public void show() {
        listener.onRewardedVideoAdShowFailed(config.instanceId, new IronSourceError(509, "No ads to show"));
    }

    public void sendEvent(RvEvent event, Object[][] extra) {
    }
}
