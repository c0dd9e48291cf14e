/*
 * Hands a loaded bitmap to IconEditActivity's UI thread by wrapping it, together with this
 * listener, in an n0 runnable of kind 7.
 */
package app.iconedit;

import android.graphics.Bitmap;

import androidx.room.n0;

import callback.ResultCallback;

import com.mivolia.iconeditor.ui.IconEditActivity;

public final class BitmapUiCallback extends ResultCallback {

    public final IconEditActivity activity;

    public BitmapUiCallback(IconEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapReady(Object bitmap) {
        n0 task = new n0(7, this, (Bitmap) bitmap);
        this.activity.runOnUiThread(task);
    }
}
