/*
 * Failure callbacks of a rewarded instance, each given the instance id and an IronSourceError with
 * a code and message.
 */
package rewarded;

import com.ironsource.mediationsdk.logger.IronSourceError;

/** Told when a rewarded instance fails to load or show. */
public interface RewardedListener {
    void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error);

    void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error);
}
