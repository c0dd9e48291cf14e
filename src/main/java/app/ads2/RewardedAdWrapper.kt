/*
 * Pairs a rewarded-ad presenter with a listener and registers itself as the presenter's
 * lazyHolder.
 */
package app.ads2

import ads.core.ShowPresenter

class RewardedAdWrapper(
    val rewardedAdInternal: ShowPresenter,
) {
    var adListener: RewardedAdCallback? = null

    init {
        rewardedAdInternal.lazyHolder = this
    }
}
