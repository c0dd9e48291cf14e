/*
 * Handles both ConfigTabCallback events, choosing a handler by the type code given at
 * construction. With type 0, a config event adds the pack string held in data to the registry and
 * reloads the resource service's icon packs, and tab events are ignored. With any other type, a
 * tab event fills the picking activity's tabs, and config events are ignored. The context and data
 * fields must hold the types each handler casts to, or a ClassCastException is thrown.
 */
package app.callbacks;

import android.content.ContextWrapper;

import app.model.IconPackItem;

import app.iconpack2.IconPackRegistry;

import app.util2.AppUtils;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.ArrayList;
import java.util.List;

public final class ConfigTabListener implements ConfigTabCallback {
    public final int type;
    public final ContextWrapper context;
    public final Object data;

    public ConfigTabListener(int type, ContextWrapper context, Object data) {
        this.type = type;
        this.context = context;
        this.data = data;
    }

    /**
     * Adds only a non-null, non-empty tab list, but refreshes the adapter and selects tab 0 every
     * time, even when nothing was added.
     */
    private final void applyTabs(ArrayList<IconPackItem> tabs) {
        IconPickActivity me = (IconPickActivity) this.context;
        if (tabs != null && !tabs.isEmpty()) {
            me.iconTypeTabs.addAll(tabs);
        }
        me.iconTypeAdapter.notifyDataSetChanged();
        me.selectTab(0);
        List cachedList = (List) this.data;
        // Here data must be a List; the click event for the first new tab is logged only when that
        // list is empty.
        if (cachedList.isEmpty() && tabs != null && !tabs.isEmpty()) {
            IconPackItem firstTabItem = (IconPackItem) tabs.get(0);
            AppUtils.logAdEvent(AppUtils.getProductId(firstTabItem) + "_tabclick");
        }
    }

    private final void applyConfigs(List<IconPackItem> configs) {
        IconPackRegistry r = IconPackRegistry.getInstance();
        String pack = (String) this.data;
        // The id is added outside the lock; only resetting packs to null happens while holding the
        // registry's monitor.
        r.ids.add(pack);
        synchronized (r) {
            r.packs = null;
        }

        ResService svc = (ResService) this.context;
        // Both the cached items and the item list are cleared before loadIconPacks runs, so the
        // reload starts from empty service state.
        svc.cachedItems = null;
        svc.items.clear();
        svc.loadIconPacks(new com.mbridge.msdk.config.component.status.g_2(12, this));
    }

    @Override
    public void onConfigsLoaded(List configs) {
        switch (type) {
            case 0: {
                applyConfigs(configs);
                break;
            }
        }
    }

    @Override
    public void onTabsLoaded(ArrayList tabs) {
        switch (type) {
            case 0: {
                break;
            }
            default: {
                applyTabs(tabs);
                break;
            }
        }
    }
}
