/*
 * Logs whether the user accepted or declined a rewarded-video offer for an icon pack, chosen by
 * mode. Mode 0 logs the accept event; every other mode logs the cancel event.
 */
package app.ui2;

import app.model.IconPackItem;
import app.util2.AppUtils;
import io.beldato.xiconchanger.activity.IconPickActivity;

public final class RewardedVideoRunnable implements Runnable {
    public final int mode;
    public final IconPackItem item;
    public RewardedVideoRunnable(IconPackItem item,int i) {
        mode=i;
        this.item=item;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                AppUtils.logAdEvent(AppUtils.getProductId(item) + "_watchrewarded_click_ok");
                break;
            default:
                AppUtils.logAdEvent(AppUtils.getProductId(item) + "_watchrewarded_click_cancel");
                break;
        }

    }
}
