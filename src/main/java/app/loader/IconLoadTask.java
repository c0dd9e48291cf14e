/*
 * Implements two callbacks, and kind chooses the work. For kind 14, onResult stores a loaded pack
 * list in the service, filters and sorts the imported packs into its tab list, gives both lists to
 * every waiting callback, clears the waiters, and then runs an optional follow-up. Any other kind
 * passes the data on to onListUpdated. There, kind 29 replaces the shared app list's contents in
 * place and tells the pick screen's adapter to redraw, and other kinds do nothing.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.callbacks.ConfigTabCallback;
import app.callbacks.ListListener;
import app.iconpack2.ImportedPackStore;
import app.listener.ResultListener;
import app.model.IconPackItem;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.service.ResService;

/**
 * Takes a loaded list to where it belongs: kind 14 gets the icon pack list for ResService, kind 29
 * gets the installed apps for the pick screen's app tab.
 */
public final class IconLoadTask implements ResultListener, ListListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public IconLoadTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onResult(Object data) {
        switch (this.kind) {
            case 14: {
                ResService service = (ResService) this.target;
                List packs = (List) data;
                // The full list is kept unfiltered, and that same list object is also handed to
                // each waiting callback.
                service.cachedItems = packs;
                // The imported packs (states 4 and 5) are the pick screen's tabs.
                service.items.clear();
                Iterator iterator = packs.iterator();
                while (iterator.hasNext()) {
                    IconPackItem item = (IconPackItem) iterator.next();
                    // Only types 4 and 5 are kept, so a list with types 1, 4, 2 and 5 leaves two
                    // tab items.
                    if (item.type == 4 || item.type == 5) {
                        service.items.add(item);
                    }
                }
                // In the order the store saved when its edit mode was done.
                Collections.sort(service.items, ImportedPackStore.getInstance().saver);
                Iterator waiting = service.pendingCallbacks.iterator();
                while (waiting.hasNext()) {
                    ConfigTabCallback callback = (ConfigTabCallback) waiting.next();
                    callback.onConfigsLoaded(packs);
                    callback.onTabsLoaded(service.items);
                }
                // Cleared after serving, so each callback queued before the load is called once
                // and not again on a later load.
                service.pendingCallbacks.clear();
                // The follow-up runs last, after every waiting callback has been served.
                if (this.extra != null) {
                    ((Runnable) this.extra).run();
                }
                return;
            }
            default:
                // Results for kind 29 reach the list update through here, with data cast to List.
                onListUpdated((List) data);
        }
    }

    @Override
    public final void onListUpdated(List items) {
        switch (this.kind) {
            case 29: {
                IconPickActivity activity = (IconPickActivity) this.target;
                ArrayList apps = (ArrayList) this.extra;
                // Updated in place, so every holder of this list object sees the new apps.
                apps.clear();
                apps.addAll(items);
                // A full redraw, since any row may have changed.
                activity.gifPreviewAdapter.notifyDataSetChanged();
                return;
            }
            default:
        }
    }
}
