package callback;

import java.util.ArrayList;

/**
 * Told once a screen's list items have loaded.
 */
public interface ItemsLoadedCallback {
    void onItemsLoaded(ArrayList keys);
}
