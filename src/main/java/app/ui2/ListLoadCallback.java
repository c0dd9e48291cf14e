/*
 * Receives a loaded list and hands it to one of two activities chosen by mode. Mode 0 appends the
 * items to IconMyWorksActivity's icons, updates the count, and schedules the swipe refresh to stop
 * spinning at 500 ms and to be disabled at 1000 ms. Any other mode records in IconStoreActivity
 * whether the list was empty and registers the store's listeners with its ResService.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ListListener;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.service.ResService;
import app.model.IconPackItem;

import java.util.List;

public final class ListLoadCallback implements ListListener {
    public final int mode;
    public final XicBaseActivity activity;

    public ListLoadCallback(XicBaseActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onListUpdated(List list) {
        switch (mode) {
            case 0:
                IconMyWorksActivity iconMyWorksActivity = (IconMyWorksActivity) activity;
                iconMyWorksActivity.icons.addAll(list);
                iconMyWorksActivity.setIconCount(list.size(), true);
                SwipeRefreshLayout srlIconList = (SwipeRefreshLayout) iconMyWorksActivity.findCachedView(R.id.srl_icon_list);
                // RefreshRunnable mode 0 stops the spinner and mode 1 disables pulling, so the
                // refresh ends first and is then locked.
                iconMyWorksActivity.runDelayed(new RefreshRunnable(srlIconList, 0), 500);
                iconMyWorksActivity.runDelayed(new RefreshRunnable(srlIconList, 1), 1000);
                // Buttons are enabled and the adapter is refreshed only for a non-empty list; an
                // empty result still sets the count to 0 and stops the spinner.
                if (!list.isEmpty()) {
                    iconMyWorksActivity.enableImportButton();
                    iconMyWorksActivity.enableActionButton();
                    iconMyWorksActivity.iconAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                IconStoreActivity iconStoreActivity = (IconStoreActivity) activity;
                boolean emptyState = list.isEmpty();
                iconStoreActivity.emptyState = emptyState;
                // A non-empty result adds one new blank IconPackItem to packList; the loaded items
                // themselves are not added here.
                if (!emptyState) {
                    IconPackItem item = new IconPackItem();
                    iconStoreActivity.packList.add(item);
                }
                ResService instance = iconStoreActivity.resService;
                // listHelper and closeListener are also kept on the activity, so it holds the same
                // instances it registered with ResService.
                instance.notifyCallback(new StoreDataListener(iconStoreActivity));
                iconStoreActivity.listHelper = new ListHelper(iconStoreActivity, 2);
                instance.activityCallbacks.add(iconStoreActivity.listHelper);

                iconStoreActivity.closeListener = new StoreCloseListener(iconStoreActivity);
                instance.pendingJobs.add(iconStoreActivity.closeListener);
        }
    }
}
