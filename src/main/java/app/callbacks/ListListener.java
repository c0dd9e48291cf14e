/*
 * Callback that is notified with an updated, untyped list.
 */
package app.callbacks;

import java.util.List;

public interface ListListener {
    void onListUpdated(List items);
}
