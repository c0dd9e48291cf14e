/*
 * Manages cached icon pack XML files in the iconPkg folder of the app cache directory and parses
 * them on its own "qpi" thread pool. getIconPackFile maps a pack name to iconPkg/<name>.xml and
 * makes sure the file exists. copyIconPack fills that file from a given path, and loadIconPack
 * parses an existing file in the background and delivers icon entries to a listener.
 * IconPackLoadTask reads cachedList and sets callback while holding lock.
 */
package app.iconpack2;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import app.progress.Progress;

import io.beldato.xiconchanger.util.axml.AXmlParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.async.AsyncTaskAdapter;

import app.files.FileOperationException;

import app.iconpack.TaskFactory;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import app.util.compat.AppUtils;

import app.util.DensityUtils;

import app.listener.ResultListener;

public final class IconPackFiles {
   public static final TaskFactory poolProvider = new TaskFactory(2);
   public final Object lock = new Object();
   public final ThreadPoolExecutor executor;
   public Progress callback;
   public List cachedList;

   public IconPackFiles() {
      ExecutorBuilder builder = ExecutorFactory.newBuilder();
      builder.name = "qpi";
      ThreadPoolExecutor executor = builder.build();
      this.executor = executor;
   }

   public static File getIconPackFile(Context ctx, String logo) {
      // Null or empty names give null; surrounding whitespace is trimmed, so " Cute " maps to
      // iconPkg/Cute.xml.
      if (!TextUtils.isEmpty(logo)) {
         File iconRoot = new File(ctx.getCacheDir(), "iconPkg");

         try {
            File packFile = new File(iconRoot, logo.trim() + ".xml");
            AppUtils.ensureFileExists(packFile);
            return packFile;
         } catch (FileOperationException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   public static IconPackFiles getInstance() {
      return (IconPackFiles)poolProvider.get();
   }

   // Returns true when the pack file could not be created or copied.
   public static boolean copyIconPack(Context context, String logoPath, String destPath) {
      File packFile = getIconPackFile(context, logoPath);
      // A null pack file skips the copy and reports failure with true.
      if (packFile != null) {
         try {
            File destFile = new File(destPath);
            DensityUtils.copyFile(destFile, packFile);
            return false;
         } catch (IOException e) {
            // The wrapped exception is caught at once, so any copy failure ends in true.
            try {
               throw new IOException(e);
            } catch (IOException wrapped) {
               return true;
            }
         }
      }

      return true;
   }

   public final void loadIconPack(Context ctx, String logo, final ResultListener listener) {
      File file = getIconPackFile(ctx, logo);
      // A missing file reports an empty list right away on the calling thread instead of starting
      // a task, so the listener is called either way.
      if (file != null && file.exists()) {
         final AXmlParser parser = new AXmlParser();
         IconPackParseTask parseTask = new IconPackParseTask(parser, file, listener);
         // The parse runs on this instance's executor rather than the default AsyncTask pool.
         AsyncTask task = new AsyncTaskAdapter(2, parseTask);
         final Void[] args = new Void[0];
         task.executeOnExecutor(this.executor, args);
      } else {
         listener.onResult(new ArrayList());
      }
   }
}
