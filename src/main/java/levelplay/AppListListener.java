/*
 * A pair of callbacks that ItemCallbackTask and ListCallbackTask use to pass apps one at a time
 * and then as a list.
 */
package levelplay;

import java.util.List;

/**
 * Told of each launcher app as it is read, then of the whole sorted list.
 */
public interface AppListListener {
    void onAppLoaded(Object app);

    void onAppsLoaded(List apps);
}
