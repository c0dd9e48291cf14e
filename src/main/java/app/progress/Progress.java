/*
 * Handles one delivery of found third-party packs during a pack load. It marks each pack as
 * imported or not, adds the packs the shared list lacks while holding the list's lock, and then
 * counts the load's latch down so the waiting loader can continue.
 */
package app.progress;

import app.iconpack2.IconPackLoadTask;
import app.listener.ResultListener;
import app.model.IconPackItem;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Kind 15: adds the installed third-party packs to a pack load's list, marked 5 when imported
 * and 3 otherwise, and releases the load's latch once for each delivery.
 */
public final class Progress implements ResultListener {
    public final int kind;
    public final IconPackLoadTask loader;
    public final List packs;
    public final CountDownLatch latch;

    public Progress(int kind, IconPackLoadTask loader, List packs, CountDownLatch latch) {
        this.kind = kind;
        this.loader = loader;
        this.packs = packs;
        this.latch = latch;
    }

    @Override
    public final void onResult(Object data) {
        List found = (List) data;
        synchronized (packs) {
            for (Object o : found) {
                IconPackItem item = (IconPackItem) o;
                // An id present in the loader store's map is marked 5; any other id is marked 3.
                item.type = loader.store.map.containsKey(item.id) ? 5 : 3;
                // contains uses IconPackItem equality by id, so a pack that is already listed is
                // not added again.
                if (!packs.contains(item)) {
                    packs.add(item);
                }
            }
        }
        // The latch is counted down once per delivery, even when the delivered list was empty.
        latch.countDown();
    }
}
