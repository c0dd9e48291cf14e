/*
 * Keeps a map from imported pack id to its order index. The map is loaded asynchronously as a JSON
 * object from the importedIconPack entry of XicApp.iconPacks and is written back by save. The
 * volatile ready flag is set once loading ends, with or without data, and the icon pack tasks poll
 * it before touching the map.
 */
package app.iconpack2;

import app.sort.AppComparator;

import androidx.collection.ArrayMap;

import app.iconpack.TaskFactory;

import io.beldato.xiconchanger.XicApp;

import app.callbacks.ValueCallback;

import java.util.Iterator;

import org.json.JSONObject;


public final class ImportedPackStore {
   public static final TaskFactory instanceHolder = new TaskFactory(1);
   public final ArrayMap map = new ArrayMap(0);
   public volatile boolean ready = false;
   public final AppComparator saver = new AppComparator(6, this);

   public ImportedPackStore() {
      // Reads the saved order of imported packs; tasks that need it wait until ready is set.
      XicApp.iconPacks.get("importedIconPack").read(new ValueCallback() {
         @Override
         public void onValue(Object value) {
            try {
               JSONObject object = new JSONObject((String) value);
               Iterator keys = object.keys();
               while (keys.hasNext()) {
                  String key = (String) keys.next();
                  // optInt gives 0 for a value that is not a number, so a malformed entry still
                  // loads, with index 0.
                  map.put(key, object.optInt(key));
               }
            } catch (Throwable ignored) {
            }
            ready = true;
         }

         @Override
         public void onNoValue() {
            ready = true;
         }
      });
   }

   public static ImportedPackStore getInstance() {
      return (ImportedPackStore)instanceHolder.get();
   }

   public final void save() {
      // Serializes the whole map as one JSON object string and hands it to set.
      XicApp.iconPacks.get("importedIconPack").set((new JSONObject(this.map)).toString());
   }
}
