/*
 * One task class serves three owners, chosen by flag: 0 builds the gif list for an
 * IconPackManager, 1 discovers installed icon packs for IconPackFiles, and any other value lists
 * saved works for IconCacheStore. runInBackground produces a List off the main thread, and
 * deliverResult stores it on the owner and notifies that owner's listener. The owner and context
 * casts depend on flag, so constructor arguments must match it; flag 0 and values from 2 up also
 * need the context to be an XicApp.
 */
package app.iconpack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import app.iconpack2.IconCacheStore;
import app.iconpack2.IconPackFiles;

import app.ui2.GifLoadListener;

import app.tasks.BaseTask;

import androidx.collection.SimpleArrayMap;

import io.beldato.xiconchanger.XicApp;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.model.IconItem;
import app.model.IconPackItem;

public final class LoadIconsTask extends BaseTask {
  public final int flag;
  public final Context context;
  public final Object owner;

  public LoadIconsTask(int index, Context ctx, Object manager) {
    super(5);
    this.flag = index;
    this.owner = manager;
    this.context = ctx;
  }

  @Override
  public final void deliverResult(Object param) {
      switch (this.flag) {
          case 0:
              IconPackManager manager = (IconPackManager) this.owner;
              List packs = (List) param;
              manager.packs = packs;
              // Packs are sorted and delivered only when a saved order exists; with an empty
              // orderMap, packs is still replaced but the listener is not called.
              if (!manager.orderMap.isEmpty()) {
                  Collections.sort(manager.packs, manager.debouncer);
                  if (manager.iconPackListener != null) {
                      manager.iconPackListener.onResult(manager.packs);
                  }
              }
              break;
          case 1:
              IconPackFiles files = (IconPackFiles) this.owner;
              // The list is stored and the callback invoked even when the list is empty, unlike
              // case 0.
              List loaded = (List) param;
              files.cachedList = loaded;
              Object lock = files.lock;
              synchronized (lock) {
                  if (((IconPackFiles) this.owner).callback != null) {
                      ((IconPackFiles) this.owner).callback.onResult(loaded);
                  }
              }
              break;
          default:
              IconCacheStore store = (IconCacheStore) this.owner;
              List list = (List) param;
              store.list = list;

              if (store.listener != null) {
                  store.listener.onResult(list);
              }
      }
  }

  @Override
  public final Object runInBackground() {
      File[] workDir;
      switch (this.flag) {
          case 0:
              XicApp context = (XicApp) this.context;
              ArrayList items = new ArrayList();
              SimpleArrayMap map = ((IconPackManager) this.owner).orderMap;
              // Without a saved order nothing can match, so the directory isn't scanned at all.
              if (map.isEmpty()) return items;
              File gifDir = IconPackManager.getGifDir(context);
              if (gifDir.exists()) {
                  File[] files = gifDir.listFiles();
                  if (files == null) return items;
                  File[] entries = files;
                  int count = files.length;

                  for (int i = 0; i < count; ++i) {
                      File gifFile = entries[i];
                      // Only files whose absolute path is a key in orderMap are loaded; other
                      // files in the directory are ignored.
                      if (map.containsKey(gifFile.getAbsolutePath())) {
                          GifBean gifBean = new GifBean(gifFile.getAbsolutePath());
                          gifBean.dims = new int[2];
                          // latch.await below blocks this background thread until the latch handed
                          // to GifLoadListener reaches zero, so files are processed one after
                          // another.
                          CountDownLatch latch = new CountDownLatch(1);
                          RequestManager requestManager = Glide.with(context);
                          requestManager.as(Drawable.class).load(gifFile.getAbsoluteFile()).listener(new GifLoadListener(2, latch, gifBean)).submit();

                          try {
                              latch.await();
                          } catch (InterruptedException e) {
                              e.printStackTrace();
                          }

                          // skips gifs whose width stayed unset
                          if (gifBean.dims[0] != 0) {
                              items.add(gifBean);
                          }
                      }
                  }
              }

              return items;

          case 1:
              // A set collapses a package that resolves the intent through several activities into
              // one entry.
              HashSet packageNames = new HashSet();
              Intent pickIntent = new Intent();
              pickIntent.setAction("org.adw.launcher.icons.ACTION_PICK_ICON");
              pickIntent.addCategory("android.intent.category.DEFAULT");
              PackageManager pm = this.context.getPackageManager();
              // Icon packs are found by querying activities for the ADW launcher pick-icon action
              // in the default category.
              List resolved = pm.queryIntentActivities(pickIntent, 0);

              for (Object item : resolved) {
                  ResolveInfo info = (ResolveInfo) item;
                  packageNames.add(info.activityInfo.packageName);
              }

              ArrayList packs = new ArrayList();

              for (Object pkg : packageNames) {
                  PackageInfo pkgInfo;
                  try {
                      pkgInfo = pm.getPackageInfo((String) pkg, 0);
                  } catch (PackageManager.NameNotFoundException e) {
                      // Packages that disappear between the query and this lookup are skipped.
                      continue;
                  }

                  String label = pkgInfo.applicationInfo.loadLabel(pm).toString();
                  Drawable icon = pkgInfo.applicationInfo.loadIcon(pm);
                  String path = pkgInfo.applicationInfo.sourceDir;
                  // A pack is added only when copyIconPack returns false; a true result leaves it
                  // out of the list.
                  if (!IconPackFiles.copyIconPack(this.context, (String) pkg, path)) {
                      String packName = pkgInfo.packageName;
                      packs.add(new IconPackItem(packName, label, icon, path, false));
                  }
              }

              return packs;

          default:
              List result = new ArrayList();
              // Each file in the app-private iconPack/myWorks directory becomes one IconItem; a
              // missing or unreadable directory yields an empty list.
              File globalWorksDir = new File(((XicApp) this.context).getDir("iconPack", Context.MODE_PRIVATE), "myWorks");
              if (globalWorksDir.exists()) {
                  workDir = globalWorksDir.listFiles();
                  if (workDir != null) {
                      for (File worksFile : workDir) {
                          result.add(new IconItem(worksFile.getPath()));
                      }
                  }
              }

              return result;
      }
  }
}
