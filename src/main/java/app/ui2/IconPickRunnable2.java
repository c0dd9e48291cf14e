/*
 * Deferred steps of the icon-pick screen, with the kind given at construction choosing the step.
 * Kind 0 tries an interstitial. Kind 1 saves and then queues kind 2, which creates the shortcut.
 * Kind 3 shows the shortcut-permission notice. Kinds 4 and 5 wind down the swipe refresh. Any
 * other kind opens the gallery.
 */
package app.ui2;

import app.purchase.DialogHelper;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;

public final class IconPickRunnable2 implements Runnable {
    public final int kind;
    public final IconPickActivity activity;

    public IconPickRunnable2(IconPickActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                IconPickActivity activity = this.activity;
                // loadingGifs records that the ad was shown. Kind 1 skips the save when this flag
                // is set, so an ad shown before kind 1 runs also skips the shortcut step.
                if (activity.changingIconAd.showInterstitial()) {
                    this.activity.loadingGifs = true;
                }
                return;
            }
            case 1: {
                IconPickActivity activity = this.activity;
                if (!activity.loadingGifs) {
                    activity.saveGifThen(new IconPickRunnable2(activity, 2));
                }
                // The dialog reference is cleared even when the save is skipped, so the next icon
                // change builds a new dialog.
                activity.iconCacheLimit.dialog = null;
                return;
            }
            case 2: {
                IconPickActivity activity = this.activity;
                activity.createShortcut(activity.self, activity.pendingIcon);
                return;
            }
            case 3: {
                IconPickActivity activity = this.activity;
                // The notice is skipped when shortcutDialogShown is already true.
                if (!activity.shortcutDialogShown) {
                    DialogHelper helper = DialogHelper.instance;
                    helper.show(activity,
                            activity.getString(R.string.turn_on_shortcut_permissions),
                            activity.getString(R.string.common_menu_ok),
                            false);
                }
                return;
            }
            case 4: {
                IconPickActivity activity = this.activity;
                // Both refresh steps act only when no requests are active. Kind 4 stops the
                // spinner and queues kind 5 500 ms later. Kind 5 checks the count again before
                // disabling the layout and calling setTouchable(true).
                if (activity.activeRequestCount == 0) {
                    activity.swipeRefreshLayout.setRefreshing(false);
                    activity.runDelayed(new IconPickRunnable2(activity, 5), 500L);
                }
                return;
            }
            case 5: {
                IconPickActivity activity = this.activity;
                if (activity.activeRequestCount == 0) {
                    activity.swipeRefreshLayout.setEnabled(false);
                    activity.swipeRefreshLayout.setTouchable(true);
                }
                return;
            }
            default: {
                IconPickActivity activity = this.activity;
                activity.pickImageFromGallery();
                return;
            }
        }
    }
}
