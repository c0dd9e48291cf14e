/*
 * Rotates icon editor images by a fixed angle as a background task. runInBackground copies the
 * editor's bitmap, fills that copy with the editor's prepared pixels, rotates it with filtering
 * and posts it to the main thread, then rotates the separately supplied bitmap by the same matrix
 * and returns it. deliverResult puts a delivered bitmap into the editor, advances the editor's
 * stored rotation and runs the optional callback.
 */
package app.iconeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.mivolia.iconeditor.widget.IconEditor;

import app.tasks.BaseTask;

public final class RotateBitmapTask extends BaseTask {
    public final int $rotateAngle;
    public final Bitmap $rotatedBitmap;
    public final Runnable $runnable;
    public final IconEditor this$0;

    public RotateBitmapTask(IconEditor iconEditor, int i, Bitmap bitmap, Runnable runnable) {
        super(5);
        this.this$0 = iconEditor;
        this.$rotateAngle = i;
        this.$rotatedBitmap = bitmap;
        this.$runnable = runnable;
    }

    @Override
    public final void deliverResult(Object obj) {
        // Any argument that is not a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) obj;
        IconEditor iconEditor = this.this$0;
        // Keeps rotation in degrees modulo 360: 270 + 180 = 450 becomes 90, while Java's % keeps
        // the sign, so 0 + -90 stays -90.
        iconEditor.rotation = (iconEditor.rotation + this.$rotateAngle) % 360;
        iconEditor.setImageBitmap(bitmap);
        Runnable runnable = this.$runnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final Object runInBackground() {
        Matrix matrix = new Matrix();
        matrix.setRotate(this.$rotateAngle);
        Bitmap bitmap = this.this$0.bitmap;
        Bitmap createScaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), this.this$0.bitmap.getHeight());
        IconEditor iconEditor = this.this$0;
        iconEditor.preparePixels();
        createScaledBitmap.setPixels(iconEditor.pixels, 0, this.this$0.bitmap.getWidth(), 0, 0, this.this$0.bitmap.getWidth(), this.this$0.bitmap.getHeight());
        Bitmap rotatedScaledBitmap = Bitmap.createBitmap(createScaledBitmap, 0, 0, createScaledBitmap.getWidth(), createScaledBitmap.getHeight(), matrix, true);
        new Handler(Looper.getMainLooper()).post(new com.smaato.sdk.ng.network.ActionRunnable(21, this, rotatedScaledBitmap));
        Bitmap bitmap3 = this.$rotatedBitmap;
        Bitmap createBitmap = Bitmap.createBitmap(bitmap3, 0, 0, this.$rotatedBitmap.getWidth(), this.$rotatedBitmap.getHeight(), matrix, true);
        return createBitmap;
    }
}
