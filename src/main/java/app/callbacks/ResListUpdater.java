/*
 * Stores a loaded result in a ResService field chosen by type code: type 0 fills gifList and
 * notifies the queued listeners; any other type only fills gifBeans.
 */
package app.callbacks;

import app.listener.ResultListener;

import io.beldato.xiconchanger.service.ResService;

import java.util.Iterator;
import java.util.List;

public final class ResListUpdater implements ResultListener {
    public final int type;
    public final ResService service;

    public ResListUpdater(ResService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onResult(Object data) {
        switch (type) {
            case 0: {
                List l0 = (List) data;
                service.gifList = l0;

                // Every entry in pendingTasks must be a ListListener. The queue is cleared only
                // after all entries have been called, so each waiter gets the list exactly once.
                Iterator iterator = service.pendingTasks.iterator();
                while (iterator.hasNext()) {
                    ((ListListener) iterator.next()).onListUpdated(service.gifList);
                }
                service.pendingTasks.clear();
                break;
            }
            default: {
                // No listeners are notified on this path.
                service.gifBeans = (List) data;
                break;
            }
        }
    }
}
