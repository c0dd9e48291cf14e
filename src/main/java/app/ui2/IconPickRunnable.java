/*
 * Runs one of three follow-up steps for an ad handler's icon picker, chosen by kind. Kind 0 calls
 * saveGifThen with a kind 2 runnable, which creates the shortcut for pendingIcon. Kind 1 shows the
 * result, saves the icon bitmap and finishes every activity held by ItemHolderRef.
 */
package app.ui2;

import android.app.Activity;

import io.beldato.xiconchanger.activity.IconPickActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.util.ItemHolderRef;

public final class IconPickRunnable implements Runnable {
    public final int kind;
    public final ActivityStateHandler owner;

    public IconPickRunnable(ActivityStateHandler activityStateHandler, int kind) {
        this.kind = kind;
        this.owner = activityStateHandler;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ActivityStateHandler activityStateHandler = this.owner;
        switch (kind) {
            case 0: {
                IconPickActivity iconPickActivity = (IconPickActivity) activityStateHandler.activity;
                IconPickRunnable iconPickRunnable = new IconPickRunnable(activityStateHandler, 2);
                iconPickActivity.saveGifThen(iconPickRunnable);
                return;
            }
            case 1: {
                IconPickActivity iconPickActivity = (IconPickActivity) activityStateHandler.activity;
                PendingIcon pendingIcon = iconPickActivity.pendingIcon;
                iconPickActivity.showResult(pendingIcon, true);
                iconPickActivity.saveIconBitmap(pendingIcon);
                // Close every activity kept in the holder
                ItemHolderRef holder = ItemHolderRef.getInstance();
                // The list is cleared after the loop, so a later pass does not finish the same
                // activities again.
                Iterator it = ((ArrayList) holder.activities).iterator();
                while (it.hasNext()) {
                    ((Activity) it.next()).finish();
                }
                ((ArrayList) holder.activities).clear();
                return;
            }
            default: {
                // Default covers kind 2, which case 0 schedules, and any other kind.
                IconPickActivity iconPickActivity = (IconPickActivity) activityStateHandler.activity;
                iconPickActivity.createShortcut(iconPickActivity.self, iconPickActivity.pendingIcon);
                return;
            }
        }
    }
}
