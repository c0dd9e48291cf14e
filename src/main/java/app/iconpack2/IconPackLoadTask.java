/*
 * Background task that assembles the icon pack list shown to the user. It waits for
 * ImportedPackStore to load and merges the registry's pack list through IconPackMergeCallback,
 * building the built-in list on first use. It then registers a Progress callback with
 * IconPackFiles and returns only after both have counted down a shared latch; deliverResult passes
 * the combined list to the IconLoadTask callback. The first-load preference is read and cleared
 * here, so the merge gets true only while the key has never been written.
 */
package app.iconpack2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.progress.Progress;

import app.tasks.BaseTask;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.loader.IconLoadTask;

import app.model.IconPackItem;

public final class IconPackLoadTask extends BaseTask {
   public final ImportedPackStore store;
   public final ResService service;
   public final IconLoadTask callback;

   public IconPackLoadTask(ImportedPackStore store, ResService service, IconLoadTask callback) {
      super(5);
      this.store = store;
      this.service = service;
      this.callback = callback;
   }

   @Override
   public final void deliverResult(Object arg) {
      List packs = (List)arg;
      this.callback.onResult(packs);
   }

   @Override
   public final Object runInBackground() {
      ArrayList packs = new ArrayList();
      // The merge reads and writes the store's map, so it must not start before the saved order
      // has been loaded.
      while(!this.store.ready) {
         SystemClock.sleep(10L);
      }

      // Released once by the pack merge and once by the pack file callback.
      CountDownLatch latch = new CountDownLatch(2);
      SharedPreferences prefs = this.service.getSharedPreferences("UserRecord", Context.MODE_PRIVATE);
      // Defaults to true when absent and is written as false straight after, so only the first run
      // sees true.
      boolean firstLoad = prefs.getBoolean("FIRST_LOAD_ICON_PACK", true);
      prefs.edit().putBoolean("FIRST_LOAD_ICON_PACK", false).apply();
      IconPackRegistry iconPackRegistry = IconPackRegistry.getInstance();
      ResService resService = this.service;
      // firstLoad becomes the merge's refresh flag, which makes every pack get an index and the
      // store be saved.
      IconPackMergeCallback mergeCallback = new IconPackMergeCallback(this, packs, firstLoad, resService, latch);
      // Built under the registry's lock, which ConfigTabListener holds while it drops the list.
      synchronized (iconPackRegistry) {
      HashSet ids = iconPackRegistry.ids;
      ArrayList registered = iconPackRegistry.packs;
      // A list built by an earlier run is reused as it is; otherwise it is built once here with
      // capacity 9 and then merged.
      if (registered != null) {
         mergeCallback.onResult(registered);
      } else {
         iconPackRegistry.packs = new ArrayList(9);
         ArrayList builtIn = iconPackRegistry.packs;
         IconPackItem colorBlack = new IconPackItem("own.1", "Color Black", resService.getDrawable(R.drawable.ic_own_pack_color_black), "iconpack/ColorBlack", false);
         builtIn.add(colorBlack);
         // Purchased packs are added only when their ids are in the registry's id set. Their
         // needImport flag comes from a per-id preference that defaults to true until the merge
         // clears it.
         if (ids.contains("own.purchase.1")) {
            iconPackRegistry.packs.add(new IconPackItem("own.purchase.1", "Classic of Mountains and Seas 1", resService.getDrawable(R.drawable.ic_comas1_logo), "iconpack/Comas1", resService.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("NEED_TO_IMPORT_LEGACY_PURCHASED_ICON_PACK_FIRST".concat("own.purchase.1"), true)));
         }

         if (ids.contains("own.purchase.2")) {
            iconPackRegistry.packs.add(new IconPackItem("own.purchase.2", "Classic of Mountains and Seas 2", resService.getDrawable(R.drawable.ic_comas2_logo), "iconpack/Comas2", resService.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("NEED_TO_IMPORT_LEGACY_PURCHASED_ICON_PACK_FIRST".concat("own.purchase.2"), true)));
         }

         // The order of these adds is the order the merge walks, and so the order of the indexes
         // it assigns.
         iconPackRegistry.packs.add(new IconPackItem("own.2", "Cowboy", resService.getDrawable(R.drawable.ic_own_pack_cowboy), "iconpack/Cowboy", false));
         iconPackRegistry.packs.add(new IconPackItem("own.5", "Lollipop", resService.getDrawable(R.drawable.ic_own_pack_lollipop), "iconpack/Lollipop", false));
         iconPackRegistry.packs.add(new IconPackItem("own.3", "Cute", resService.getDrawable(R.drawable.ic_own_pack_cute), "iconpack/Cute", false));
         iconPackRegistry.packs.add(new IconPackItem("own.7", "Seasons", resService.getDrawable(R.drawable.ic_own_pack_seasons), "iconpack/Seasons", false));
         iconPackRegistry.packs.add(new IconPackItem("own.4", "Fantasy", resService.getDrawable(R.drawable.ic_own_pack_fantasy), "iconpack/Fantasy", false));
         iconPackRegistry.packs.add(new IconPackItem("own.9", "Summer Sweet", resService.getDrawable(R.drawable.ic_own_pack_summersweet), "iconpack/SummerSweet", false));
         iconPackRegistry.packs.add(new IconPackItem("own.6", "Nemo", resService.getDrawable(R.drawable.ic_own_pack_nemo), "iconpack/Nemo", false));
         iconPackRegistry.packs.add(new IconPackItem("own.8", "Star War", resService.getDrawable(R.drawable.ic_own_pack_starwar), "iconpack/StarWar", false));
         mergeCallback.onResult(iconPackRegistry.packs);
      }
      }

      IconPackFiles iconPackFiles = IconPackFiles.getInstance();
      // Progress is created with 15, this task, the shared result list and the latch.
      Progress nameCallback = new Progress(15, this, packs, latch);
      List cached = iconPackFiles.cachedList;
      // A list that is already cached is handed over at once; otherwise nothing is delivered here
      // and the callback stored below is what IconPackFiles can call later.
      if (cached != null) {
         nameCallback.onResult(cached);
      }

      synchronized(iconPackFiles.lock) {
         iconPackFiles.callback = nameCallback;
      }

      try {
         // Blocks until both counts arrive; an interrupt ends the wait early and returns whatever
         // packs were collected so far.
         latch.await();
      } catch (InterruptedException ignored) {
      }

      return packs;
   }
}
