/*
 * Holds the saved gif order: orderMap maps gif paths to positions, and persist writes the whole
 * map as JSON to the "myGif" entry of XicApp.gifs. Construction starts an asynchronous read of
 * that stored JSON through PushRegistrationTask, which fills orderMap, sets loaded and schedules a
 * LoadIconsTask on workExecutor. That task's result becomes packs, sorted with debouncer.
 * getInstance returns whatever factory, a TaskFactory of type 0, yields.
 */
package app.iconpack;

import android.content.Context;

import app.util.AnalyticsTracker;

import app.callbacks.ResListUpdater;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import androidx.collection.ArrayMap;

import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import app.sort.AppComparator;

public final class IconPackManager {
  public static final TaskFactory factory = new TaskFactory(0);
  public static final ThreadPoolExecutor sharedExecutor;

  static {
    ExecutorBuilder executorBuilder = ExecutorFactory.newBuilder();
    executorBuilder.name = "mfgr";
    sharedExecutor = executorBuilder.build();
  }

  public List packs;
  public final ThreadPoolExecutor workExecutor;
  public ResListUpdater iconPackListener;
  public final ArrayMap orderMap;
  public volatile boolean loaded;
  public final AppComparator debouncer;

  public static IconPackManager getInstance() {
    return (IconPackManager) factory.get();
  }

  public IconPackManager() {
    ExecutorBuilder executorBuilder = ExecutorFactory.newBuilder();
    executorBuilder.name = "mfgr";
    this.workExecutor = executorBuilder.build();
    this.orderMap = new ArrayMap(0);
    this.loaded = false;
    this.debouncer = new AppComparator(5, this);
    // Reads the saved order, then loads the gifs; order tasks wait until loaded is set.
    XicApp.gifs.get("myGif").read(new PushRegistrationTask(this, XicApp.instance));
  }

  public static File getGifDir(Context context) {
    File dir = context.getDir("gif", Context.MODE_PRIVATE);
    return new File(dir, "myGifDir");
  }

  public final boolean hasGif(Context context, String imageName) {
    // The lookup key is the gif directory path, a separator and the hashed name; LoadIconsTask
    // also tests orderMap with absolute file paths.
    String gifPath = getGifDir(context).getAbsolutePath() + File.separator + AnalyticsTracker.hash(imageName);
    return this.orderMap.containsKey(gifPath);
  }

  public final void saveOrder(List gifs) {
    int i = 0;
    while (i < gifs.size()) {
      // The position is the list index, so the third gif gets 2; existing keys are overwritten and
      // keys absent from gifs remain.
      this.orderMap.put(((GifBean) gifs.get(i)).url, Integer.valueOf(i));
      ++i;
    }
    this.persist();
  }

  public final void persist() {
    XicApp.gifs.get("myGif").set((new JSONObject(this.orderMap)).toString());
  }
}
