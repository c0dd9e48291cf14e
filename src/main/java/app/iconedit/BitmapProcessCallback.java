/*
 * Glide result listener for IconEditActivity that finishes processing a bitmap off the main thread
 * and posts the outcome to the UI thread. Type 0 saves the bitmap to cache/IconEdit/result and
 * reports the file, or the failure, to its IconEditResultCallback payload. Any other type rotates
 * the bitmap by the editor angle and runs the ImageFilter payload on it. When called on the main
 * thread, each branch hands the work to the activity's executor as a task instead.
 */
package app.iconedit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;

import androidx.room.n0;

import callback.ResultCallback;

import com.mivolia.iconeditor.ui.IconEditActivity;

import image.effect.ImageFilter;

import java.io.File;
import java.io.IOException;

import support.WrappedException;

import app.util.AnalyticsTracker;

public final class BitmapProcessCallback extends ResultCallback {

    public final int type;
    public final IconEditActivity activity;
    public final Object payload;

    public BitmapProcessCallback(IconEditActivity activity, Object payload, int type) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onBitmapReady(Object bitmap1) {
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) bitmap1;
                IconEditResultCallback callback = (IconEditResultCallback) this.payload;
                // The output file lives under the app cache directory, so the system may remove it
                // later.
                File file = new File(this.activity.getCacheDir(), "IconEdit");
                File file2;
                try {
                    file2 = new File(file, "result");
                    android.support.v4.media.session.b_2.c(file2);
                    if (!file2.exists()) {
                        File parentFile = file2.getParentFile();
                        // Missing parent directories are created first, then an empty file. Either
                        // failure is wrapped and caught below.
                        if (!parentFile.exists() && !parentFile.exists()) {
                            try {
                                parentFile.mkdirs();
                            } catch (RuntimeException e) {
                                throw new WrappedException("create dir error", e);
                            }
                        }
                        try {
                            file2.createNewFile();
                        } catch (IOException e) {
                            throw new WrappedException("create file error", e);
                        }
                    }
                } catch (WrappedException unused) {
                    // After a failed setup the null file is still passed on to the save step.
                    file2 = null;
                }
                // Saving must not run on the main thread
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    // BitmapSaveTask type 0 repeats the save on the executor and reports to this
                    // object's payload callback.
                    this.activity.adController.executor.execute(new BitmapSaveTask((BitmapProcessCallback) this, bitmap, file2, 0));
                    return;
                }
                try {
                    // Success and failure both post a runnable to the UI thread carrying the
                    // callback. An IOException from the save takes the second path.
                    AnalyticsTracker.saveBitmap(bitmap, file2);
                    this.activity.runOnUiThread(new n0(6, callback, file2));
                    return;
                } catch (IOException unused2) {
                    this.activity.runOnUiThread(new androidx.activity.d_2(8, callback));
                    return;
                }
            default:
                Bitmap bitmap2 = (Bitmap) bitmap1;
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    // RotateIconTask carries this callback and the bitmap to the executor for the
                    // rotation.
                    this.activity.adController.executor.execute(new RotateIconTask(this, bitmap2));
                    return;
                }
                Matrix matrix = new Matrix();
                // The rotation matrix uses the editor's current angle. createBitmap with filtering
                // on builds the rotated copy, the payload filter transforms it, and the result is
                // posted to the UI thread.
                matrix.setRotate(this.activity.binding.ieEditor.getRotateAngle());
                this.activity.runOnUiThread(new n0(8, this, ((ImageFilter) this.payload).apply2(Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true))));
                return;
        }
    }
}
