/*
 * Background task that either gives a pack key the order value Integer.MAX_VALUE in the
 * imported-pack store (mode 0) or removes the key (any other mode), then persists the store.
 * Before the change is applied, waitUntilReady blocks the calling thread until the store has
 * finished loading its saved map.
 */
package app.iconpack2;

import android.os.SystemClock;

import androidx.collection.ArrayMap;
import app.tasks.BaseTask;

public final class ApplyMarkerTask extends BaseTask {
   public final int mode;
   public final ImportedPackStore store;
   public final String key;

   public ApplyMarkerTask(ImportedPackStore store, String key, int mode) {
      super(5);
      this.mode = mode;
      this.store = store;
      this.key = key;
   }

   @Override
   public final void applyChange() {
      switch(this.mode) {
         case 0:
            ImportedPackStore packStore = this.store;
            ArrayMap map = packStore.map;
            String packKey = this.key;
            // MAX_VALUE is larger than any index the merge callback assigns, since that counts up
            // from 0.
            Integer marker = Integer.MAX_VALUE;
            map.put(packKey, marker);
            packStore.save();
            return;
         default:
            ImportedPackStore storeToUpdate = this.store;
            storeToUpdate.map.remove(this.key);
            storeToUpdate.save();
      }
   }

   @Override
   public final void waitUntilReady() {
      switch(this.mode) {
         case 0:
            // Polls every 10 ms; both modes wait the same way so that edits are not mixed with
            // saved entries that are still being read into the map.
            while(!this.store.ready) {
               SystemClock.sleep(10L);
            }
            return;
         default:
            while(!this.store.ready) {
               SystemClock.sleep(10L);
            }
      }
   }
}
