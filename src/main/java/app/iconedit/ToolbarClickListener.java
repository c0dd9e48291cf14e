/*
 * Click listener for IconEditActivity's toolbar buttons. Type 0 renders the edited icon and starts
 * the load-and-save chain, type 1 opens the promote dialog, and any other type rotates the editor
 * by -90 degrees.
 */
package app.iconedit;

import android.graphics.Bitmap;
import android.view.View;

import binding.IconEditViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivolia.iconeditor.ui.IconEditActivity;

import app.util.AnalyticsTracker;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final IconEditActivity activity;

    public ToolbarClickListener(IconEditActivity iconEditActivity, int i) {
        this.type = i;
        this.activity = iconEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        IconEditActivity iconEditActivity = this.activity;
        switch (i) {
            case 0:
                IconEditViews views = iconEditActivity.binding;
                // Renders mvIcon over the current editor state into a single bitmap.
                Bitmap bitmap = views.mvIcon.render(views.ieEditor);
                IconEditResultCallback callback = new IconEditResultCallback(iconEditActivity, 1);
                int width = iconEditActivity.imageWidth;
                int height = iconEditActivity.imageHeight;
                // The target size is 512×512. If the sample size returned were 4, a 2048×2048
                // source would load at 512×512.
                int sampleSize = AnalyticsTracker.calculateSampleSize(width, height, 512, 512);
                // Load the rendered bitmap downscaled, without caching
                Glide.with(iconEditActivity).asBitmap().load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(width / sampleSize, height / sampleSize).addListener((com.bumptech.glide.request.RequestListener) new BitmapProcessCallback(iconEditActivity, callback, 0)).submit();
                return;
            case 1:
                iconEditActivity.showPromoteDialog();
                return;
            default:
                iconEditActivity.binding.ieEditor.rotate(-90, null);
                return;
        }
    }
}
