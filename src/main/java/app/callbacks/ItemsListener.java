/*
 * Callback that receives a loaded, untyped item list.
 */
package app.callbacks;

import java.util.ArrayList;

public interface ItemsListener {
    void onItemsLoaded(ArrayList items);
}
