/*
 * Receives a Bitmap and hands it on to a ResultListener, doing nothing while the activity reports
 * its UI as unavailable. Kind 0 passes the bitmap itself, calling the listener in place on the
 * main thread and posting a task to the UI thread otherwise. Any other kind first makes sure a
 * cache file exists and then writes the bitmap to it. On the main thread that write goes through a
 * BitmapSaveTask run by the activity's analyticsTracker. Off the main thread it calls
 * AnalyticsTracker.saveBitmap directly and posts the outcome to the UI thread.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import app.callbacks2.RunnableDispatcher;
import app.iconedit.BitmapSaveTask;
import callback.ResultCallback;
import app.util.AnalyticsTracker;
import io.beldato.xiconchanger.activity.IconPickActivity;
import app.listener.ResultListener;
import support.WrappedException;

import java.io.File;
import java.io.IOException;

public final class IconBitmapCallback extends ResultCallback {
    public final int kind;
    public final IconPickActivity activity;
    public final ResultListener callback;

    public IconBitmapCallback(IconPickActivity activity, ResultListener callback, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onBitmapReady(Object result) {
        boolean isUi;
        switch (this.kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) result;
                IconPickActivity activity = this.activity;
                isUi = activity.isUiUnavailable();
                if (!isUi) {
                    // Comparing the main looper's thread with the current thread tells whether the
                    // listener may be called directly.
                    boolean isMain = Looper.getMainLooper().getThread() == Thread.currentThread();
                    if (isMain) {
                        this.callback.onResult(bitmap);
                    } else {
                        this.activity.runOnUiThread(new com.mbridge.msdk.config.dynamic.binddata.wrapper.f_2(29, this, this.callback, bitmap));
                    }
                }
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) result;
                IconPickActivity activity = this.activity;
                isUi = activity.isUiUnavailable();
                if (!isUi) {
                    Context self = this.activity.self;
                    // The path is the app cache directory plus IconEdit/edit, and the same path is
                    // used on every call.
                    File editCacheDir = new File(self.getCacheDir(), "IconEdit");
                    File editFile;
                    try {
                        editFile = new File(editCacheDir, "edit");
                        android.support.v4.media.session.b_2.c(editFile);
                        // When the file is missing, its parent folders are created first and then
                        // the empty file. A failure in either step is wrapped in WrappedException.
                        if (!editFile.exists()) {
                            File parentDir = editFile.getParentFile();
                            if (!parentDir.exists() && !parentDir.exists()) {
                                try {
                                    parentDir.mkdirs();
                                } catch (RuntimeException re) {
                                    throw new WrappedException("create dir error", re);
                                }
                            }
                            try {
                                editFile.createNewFile();
                            } catch (IOException ioe) {
                                throw new WrappedException("create file error", ioe);
                            }
                        }
                    } catch (WrappedException e) {
                        // A setup failure is not rethrown; editFile becomes null and is passed on
                        // as it is.
                        editFile = null;
                    }
                    boolean isMain = Looper.getMainLooper().getThread() == Thread.currentThread();
                    if (isMain) {
                        // On the main thread the write is not done inline: it is wrapped in a
                        // BitmapSaveTask in mode 1 and handed to analyticsTracker to execute.
                        BitmapSaveTask task = new BitmapSaveTask(this, bitmap, editFile, 1);
                        this.activity.analyticsTracker.execute(task);
                    } else {
                        try {
                            // Here the write runs on the calling thread. On success, DispatchTask
                            // kind 0 delivers the file to the listener. On IOException,
                            // RunnableDispatcher kind 23 is posted instead. Both run on the UI
                            // thread.
                            AnalyticsTracker.saveBitmap(bitmap, editFile);
                            this.activity.runOnUiThread(new DispatchTask(0, this, this.callback, editFile));
                        } catch (IOException e2) {
                            this.activity.runOnUiThread(new RunnableDispatcher(23, this, this.callback));
                        }
                    }
                }
                return;
            }
        }
    }

}
