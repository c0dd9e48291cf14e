/*
 * A listener that, when a list arrives, fills the pick screen's favorite gifs and tabs, registers
 * the screen's callbacks with the service, and then asks the service for the tab setup. It ties
 * together three objects: the activity whose fields it writes, the service whose callback lists it
 * extends, and the lifecycle callbacks it adds to the activity.
 */
package app.ui2;

import java.util.List;

import app.callbacks.ConfigTabListener;
import app.callbacks.ListListener;
import app.model.IconPackItem;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.service.ResService;

/**
 * Once the service's list is loaded, asks the service for the pick screen's icon pack tabs.
 */
public final class ClientInfoSource implements ListListener {
    public final IconPickActivity activity;
    public final ResService service;

    public ClientInfoSource(IconPickActivity activity, ResService service) {
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onListUpdated(List items) {
        // My works lead the tabs and follow works made or deleted while the screen lives.
        activity.favoriteGifs.addAll(items);
        // An empty list adds no my-works tab, but the callbacks below are still registered and the
        // empty list is still passed to ConfigTabListener.
        if (!items.isEmpty()) {
            activity.iconTypeTabs.add(new IconPackItem(0));
        }
        activity.activityIndexHolder = new ActivityIndexHolder(activity, 1);
        service.myWorksCallbacks.add(activity.activityIndexHolder);
        activity.addLifecycleCallback(new ListenerRemover(activity, service, 3));
        service.notifyCallback(new ConfigTabListener(1, activity, items));
        // The pack tabs then follow packs added, removed or reordered elsewhere, as long as the screen lives.
        activity.listHelper = new ListHelper(activity, 1);
        service.activityCallbacks.add(activity.listHelper);
        activity.addLifecycleCallback(new ListenerRemover(activity, service, 4));
    }
}
