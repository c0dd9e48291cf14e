/*
 * Glide request listener for bitmaps. On a successful load it hands the bitmap to the owning
 * PackIconLoadTask's activity on the UI thread. On failure it does nothing of its own.
 */
package app.ui2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.beldato.xiconchanger.activity.IconPickActivity;

import app.callbacks2.RunnableDispatcher;

public final class BitmapLoadListener implements RequestListener<Bitmap> {

    public BitmapLoadListener(PackIconLoadTask task) {
        this.owner = task;
    }

    public final PackIconLoadTask owner;


    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

        // The bitmap is posted through runOnUiThread, so the RunnableDispatcher runs on the main
        // thread whatever thread Glide calls back on.
        this.owner.activity
                .runOnUiThread(new RunnableDispatcher(
                        22,
                        this
                        , bitmap
                ));

        // Returning false leaves the result unhandled, so Glide still delivers the bitmap to the
        // request's target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // False lets Glide's normal failure handling reach the target; this listener adds nothing
        // on failure.
        return false;
    }
}
