package app.iconedit;

import android.graphics.Bitmap;
import android.view.View;

import binding.IconEditViews;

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
                IconEditViews views = iconEditActivity.views;
                Bitmap bitmap = views.bitmapRenderer.render(views.cropImage);
                IconEditResultCallback callback = new IconEditResultCallback(iconEditActivity, 1);
                int width = iconEditActivity.imageWidth;
                int height = iconEditActivity.imageHeight;
                int sampleSize = AnalyticsTracker.calculateSampleSize(width, height, 512, 512);
                // Load the rendered bitmap downscaled, without caching
                ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) ((com.bumptech.glide.i_2) com.bumptech.glide.b_2.b(iconEditActivity).e(iconEditActivity).c().A(bitmap).a((k6.g_2) new k6.g_2().e(v5.j_2.b)).o(true)).e(v5.j_2.b)).i(width / sampleSize, height / sampleSize)).y(new BitmapProcessCallback(iconEditActivity, callback, 0)).B();
                return;
            case 1:
                iconEditActivity.handleActionClick();
                return;
            default:
                iconEditActivity.views.cropImage.rotate(-90, null);
                return;
        }
    }
}
