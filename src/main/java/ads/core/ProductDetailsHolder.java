/*
 * onAppsLoaded casts target to the service and stores a copy of the list there. It then tells the
 * service's list listener and its data source, each only if one is set.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;

import levelplay.AppListListener;

import io.beldato.xiconchanger.service.ResService;

/**
 * Receives the launcher apps that ResService reads at start and keeps the sorted list on the
 * service for the screens that wait for it: the picker's app tab and the main list.
 */
public final class ProductDetailsHolder implements AppListListener {
    /**
     * Must be the service, or onAppsLoaded throws ClassCastException.
     */
    public final Object target;
    /** The Facebook app-events logger that GpsEventLogger forwards its sampled events to. */
    public final Object appEventsLogger = new com.facebook.appevents.k();

    public ProductDetailsHolder(Object target) {
        this.target = target;
    }

    @Override
    public final void onAppLoaded(Object app) {
    }

    @Override
    public final void onAppsLoaded(List apps) {
        ResService service = (ResService) this.target;
        // Copying means later changes to the caller's list do not reach the service, and both
        // listeners receive this same copy.
        service.appList = new ArrayList(apps);
        if (service.appListListener != null) {
            service.appListListener.onListUpdated(service.appList);
        }
        if (service.dataSource != null) {
            service.dataSource.onItemsLoaded(service.appList);
        }
    }
}
