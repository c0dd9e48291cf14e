/*
 * Rewarded ad that unlocks one icon pack once the user earns the reward. The action, and with it
 * the analytics placement, depends on whether the pack is built in.
 */
package solrivia;

import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.service.ResService;

import app.model.IconPackItem;

import app.format.ConfigFormatter;

import app.util.AnalyticsTracker;

import app.util.IconPackUtils;

import callback.AdResult;

public final class IconPackRewardedAd extends RewardedAdBase {

    public final IconPackItem iconPack;

    public IconPackRewardedAd(XicBaseActivity activity, IconPackItem iconPack, AdResult callback) {
        super(activity, iconPack.isBuiltIn()
            ? "UNLOCK_BUILT_IN_ICON_PACK"
            : "UNLOCK_THIRD_PARTY_ICON_PACK", callback);
        this.iconPack = iconPack;
    }

    @Override
    public final void onRewardGranted() {
        // Nothing is granted if the activity is finishing.
        if (!activity.isFinishing() && iconPack != null) {
            switch (action) {
                case "UNLOCK_THIRD_PARTY_ICON_PACK": {
                    // A third-party pack stores a per-pack flag, keyed by the pack id appended to
                    // thirdPartyIconPackFunction, then joins the service's list if the service is
                    // ready. A built-in pack goes through IconPackUtils instead.
                    AnalyticsTracker.record(activity, "UserRecord", new Object[]{
                        ConfigFormatter.concat("thirdPartyIconPackFunction", iconPack.id), Boolean.TRUE});
                    ResService resService = ConfigFormatter.isServiceReady(activity)
                        ? activity.resService
                        : null;
                    if (resService != null) {
                        resService.addItem(iconPack);
                    }
                    break;
                }
                case "UNLOCK_BUILT_IN_ICON_PACK": {
                    IconPackUtils.unlockIconPack(activity, iconPack.id);
                    break;
                }
            }
        }
    }
}
