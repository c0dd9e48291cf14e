/*
 * Edits IconPackManager's gif order in the background: waitUntilReady polls every 10 ms until
 * loaded is true, and applyChange either adds gifPath or removes it, then writes the whole map
 * back through persist. An edit made before loading finishes could be overwritten by keys merged
 * from the stored JSON.
 */
package app.iconpack;

import android.os.SystemClock;

import app.tasks.BaseTask;

import androidx.collection.SimpleArrayMap;

public final class UpdateOrderTask extends BaseTask {
    public final int flag;
    public final IconPackManager manager;
    public final String gifPath;

    public UpdateOrderTask(IconPackManager manager, String gifPath, int flag) {
        super(5);
        this.flag = flag;
        this.manager = manager;
        this.gifPath = gifPath;
    }

    @Override
    public final void applyChange() {
        IconPackManager target;
        switch (flag){
            case 0: {
                target = this.manager;
                final SimpleArrayMap orderMap = target.orderMap;
                String key = this.gifPath;
                // MIN_VALUE is lower than any index saveOrder writes, since those start at 0.
                final Integer position = Integer.MIN_VALUE;
                orderMap.put(key, position);
                target.persist();
                break;
            }
            default: {
                target = this.manager;
                target.orderMap.remove(this.gifPath);
                target.persist();
                break;
            }
        }
    }

    // waits until the saved order has been read
    @Override
    public final void waitUntilReady() {
        switch (flag){
            case 0: {
                // loaded is volatile, so the write from PushRegistrationTask is seen here; there
                // is no timeout, and the thread keeps sleeping for as long as loaded is false.
                while(!this.manager.loaded) {
                    SystemClock.sleep(10L);
                }
                break;
            }
            default: {
                while(!this.manager.loaded) {
                    SystemClock.sleep(10L);
                }
            }
        }
    }
}
