/*
 * Drives unlocking a chosen icon pack. startUnlock adds a type 2 pack, or an installed type 3
 * pack, straight away and reports 0. An uninstalled type 3 pack opens a dialog offering a video,
 * with this holder as its listener. loadRewardedAd then either reports -2 on cancel or loads a
 * rewarded ad whose AdResult kind 14 routes the reward back to this holder.
 */
package solrivia;

import com.applovin.mediation.ads.MaxRewardedAd;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.service.ResService;

import app.bridge.TaggedHolder;

import app.model.IconPackItem;

import app.purchase.BillingDialogManager;

import app.ui2.IconPackDetailCallback;

import callback.AdResult;

import app.format.ConfigFormatter;

import app.util.IconPackUtils;

public class IconPackUnlocker extends TaggedHolder {

    public IconPackItem iconPack;

    @Override
    public void loadRewardedAd(String action, boolean cancelled) {
        if (cancelled) {
            sendErrorAndClear(-2, action);
            return;
        }
        IconPackItem iconPack = this.iconPack;
        // primary must be an XicBaseActivity; the cast fails otherwise.
        XicBaseActivity activity = (XicBaseActivity) this.primary;
        IconPackRewardedAd rewardedAd = new IconPackRewardedAd(activity, iconPack, new AdResult(14, this));
        // With retry on and a 20 second timeout, only the first load failure is logged and
        // counted.
        rewardedAd.retryEnabled = true;
        rewardedAd.timeoutMillis = 20_000L;
        MaxRewardedAd instance = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        // The field and the listener are set before loadAd because load callbacks call destroy or
        // showAd on this field.
        rewardedAd.rewardedAd = instance;
        instance.setListener(rewardedAd);
        instance.loadAd();
        // Logs the request and posts the timeout after the SDK load has been issued.
        rewardedAd.load();
    }

    public final void startUnlock(IconPackItem iconPack, IconPackDetailCallback callback) {
        XicBaseActivity context = (XicBaseActivity) this.primary;
        // Other types and null packs are ignored, and callback and iconPack stay unchanged.
        if (iconPack != null && (iconPack.type == 2 || iconPack.type == 3)) {
            this.secondary = callback;
            this.iconPack = iconPack;
            if (iconPack.type == 2) {
                ResService resService = ConfigFormatter.isServiceReady(context)
                    ? context.resService
                    : null;
                if (resService != null) resService.addItem(iconPack);
                sendErrorAndClear(0, "UNLOCK_BUILT_IN_ICON_PACK");
            } else {
                boolean installed = IconPackUtils.isInstalled(context, iconPack.id);
                if (installed) {
                    ResService resService = ConfigFormatter.isServiceReady(context)
                        ? context.resService
                        : null;
                    if (resService != null) resService.addItem(iconPack);
                    sendErrorAndClear(0, "UNLOCK_THIRD_PARTY_ICON_PACK");
                } else {
                    BillingDialogManager manager = BillingDialogManager.getInstance();
                    manager.listener = this;
                    manager.showDialog(context, R.string.import_icon_pack, R.drawable.ic_import_icon_pack,
                        R.string.import_icon_pack_desc, false, R.string.watch, "UNLOCK_THIRD_PARTY_ICON_PACK");
                }
            }
        }
    }

    public IconPackUnlocker(XicBaseActivity primary) {
        super(primary);
    }
}
