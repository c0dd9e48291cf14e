/*
 * Merges a registry pack list into the loader's output list and the imported-pack order map. Each
 * pack is copied as a new item whose type is 2 or 4. Packs pending import, or all packs on a
 * refresh, get sequential order indexes in the store's map. The latch shared with IconPackLoadTask
 * is counted down once at the end, and the store is saved here only on a refresh.
 */
package app.iconpack2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.service.ResService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import androidx.collection.ArrayMap;

import app.listener.ResultListener;

import app.iconpack.PurchaseCatalog;

import app.model.IconPackItem;

import app.util.IconPackUtils;

public final class IconPackMergeCallback implements ResultListener {
   public final IconPackLoadTask loader;
   public final ArrayList packs;
   public final boolean refresh;
   public final ResService service;
   public final CountDownLatch latch;

   public IconPackMergeCallback(IconPackLoadTask loader, ArrayList packs, boolean refresh, ResService service, CountDownLatch latch) {
      this.loader = loader;
      this.packs = packs;
      this.refresh = refresh;
      this.service = service;
      this.latch = latch;
   }

   @Override
   public final void onResult(Object arg) {
      List packList = (List)arg;
      ImportedPackStore store = this.loader.store;
      ArrayMap importedMap = store.map;
      Iterator iterator = packList.iterator();
      int index = 0;
      boolean refreshing;

      while(true) {
         boolean hasNext = iterator.hasNext();
         refreshing = this.refresh;
         if (!hasNext) {
            break;
         }

         IconPackItem item = (IconPackItem)iterator.next();
         String name = item.name;
         boolean needImport = item.needImport;
         String id = item.id;
         Drawable icon = item.icon;
         String path = item.path;
         // Type 2 applies only to a pack that needs no import, is not part of a refresh and has no
         // map entry; for example, Cowboy with no saved index on a later run gets 2, while a
         // purchased pack still pending import gets 4.
         int state = 4;
         if (!needImport && !refreshing && !importedMap.containsKey(id)) {
            state = 2;
         }

         IconPackItem entry = new IconPackItem(id, name, icon, path, false);
         entry.type = state;
         this.packs.add(entry);
         HashSet owned = PurchaseCatalog.ownedProductIds;
         Context appContext = XicApp.instance;
         // For a user flagged newUser, each non-empty pack id that is neither owned nor purchased
         // is passed to markNewUserPack.
         if (!TextUtils.isEmpty(id) && appContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("newUser", false) && !PurchaseCatalog.ownedProductIds.contains(id) && !PurchaseCatalog.purchasedPackIds.contains(id)) {
            IconPackUtils.markNewUserPack(appContext, id);
         }

         // Packs that still need importing, or every pack on a refresh, get the next order index.
         int nextIndex;
         // The counter advances only for packs that receive an index, so on a refresh over nine
         // packs the ids get 0 through 8 in list order. Clearing the per-id preference makes the
         // registry build that pack with needImport false the next time.
         if (!importedMap.containsKey(id) && needImport) {
            nextIndex = index + 1;
            importedMap.put(id, index);
            this.service.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putBoolean("NEED_TO_IMPORT_LEGACY_PURCHASED_ICON_PACK_FIRST" + id, false).apply();
         } else {
            if (!refreshing) {
               // When not refreshing, packs that already have an entry or need no import keep
               // their stored index and do not advance the counter.
               continue;
            }

            nextIndex = index + 1;
            importedMap.put(id, index);
         }

         index = nextIndex;
      }

      // Indexes added for pending packs outside a refresh stay in the in-memory map and are not
      // saved here.
      if (refreshing) {
         store.save();
      }

      // Counted down once per call whatever the list size, including an empty list, which releases
      // the loader's first count.
      this.latch.countDown();
   }
}
