/*
 * Posted steps of the icon picker in one Runnable. kind selects a branch in run, which casts first
 * and second to the types that branch expects. Kinds without a branch do nothing. Most branches
 * act on an IconPickActivity, taken from first or from a BitmapLoadListener's owner.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.view.View;

import app.listener.ResultListener;
import app.model.IconPackItem;
import app.ui2.BitmapLoadListener;
import app.util.AnalyticsTracker;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.theme.ThemeManager;

/**
 * Runs one posted step of the icon picker, chosen by kind, on its two arguments.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RunnableDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17:
                // The purchase is tried again once Google Play is reached.
                ((IconPickActivity) first).startPurchase((String) second, false);
                break;
            case 18:
                ((IconPickActivity) first).endDivider.setBackgroundResource(((ThemeManager) second).getResourceId(R.attr.themeDrawableIconPickLibBottomRightBg));
                break;
            case 19: {
                // The favourite-GIF popup opens centred above the long-pressed GIF.
                IconPickActivity activity = (IconPickActivity) first;
                View anchor = (View) second;
                // With an anchor 200 wide and popupX 120, the popup shifts right by 40. The y
                // offset of -(height + popupY) lifts it from below the anchor to popupY above its
                // top.
                activity.popupWindow.showAsDropDown(anchor, (anchor.getWidth() - activity.popupX) / 2,
                        -(anchor.getHeight() + activity.popupY));
                break;
            }
            case 20: {
                // The bought pack is unlocked and its badge in the bottom bar goes away.
                IconPickActivity activity = (IconPickActivity) first;
                // The record key is builtInIconPackFunction followed by the pack's id, so id 3
                // gives builtInIconPackFunction3, stored as true.
                AnalyticsTracker.record(activity, "UserRecord", new Object[]{"builtInIconPackFunction" + ((IconPackItem) second).id, Boolean.TRUE});
                // Every row is redrawn, so the bottom bar drops the badge.
                activity.iconTypeAdapter.notifyDataSetChanged();
                break;
            }
            case 22: {
                IconPickActivity activity = ((BitmapLoadListener) first).owner.activity;
                // The drawable and source are cleared, so the loaded bitmap is the only icon the
                // pending icon keeps.
                activity.pendingIcon.drawable = null;
                activity.pendingIcon.iconSource = null;
                activity.pendingIcon.bitmap = (Bitmap) second;
                break;
            }
            case 23:
                // Saving the edited bitmap failed: the callback gets no file.
                ((ResultListener) second).onResult(null);
                break;
            default:
                break;
        }
    }
}
