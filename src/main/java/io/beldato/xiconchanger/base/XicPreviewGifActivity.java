/*
 * Shows a GIF preview in an edge-to-edge window. showPreviewGif inflates activity_preview_gif,
 * sizes the GIF view and its background frame from the given width and height, and then loads the
 * URL with Glide into the GIF view, passing stopSelf to the load listener. If either required
 * image view is missing, it throws a NullPointerException that names the missing id.
 */
package io.beldato.xiconchanger.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.GifLoadListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.util.BoundaryProxy;

import io.beldato.xiconchanger.R;

import com.bumptech.glide.request.RequestOptions;

import display.WindowHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class XicPreviewGifActivity extends Activity {

    public final void showPreviewGif(String url, int width, int height, Runnable stopSelf) {
        // Edge to edge
        WindowHelper.prepareWindow(this);
        Window window = getWindow();
        // Translucent status is cleared and the layout flags let content draw under the bars,
        // while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar colours set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The API level picks which of two fixed colours both bars get.
        if (Build.VERSION.SDK_INT < 26) {
            getWindow().setNavigationBarColor(0x32000000);
            getWindow().setStatusBarColor(0x32000000);
        } else {
            getWindow().setNavigationBarColor(0x01000000);
            getWindow().setStatusBarColor(0x01000000);
        }

        View rootView = getLayoutInflater().inflate(R.layout.activity_preview_gif, null, false);
        // Tracks which lookup failed so the exception names it: it starts as iv_bg and is switched
        // to iv_gif when only that view is missing.
        int id = R.id.iv_bg;
        AppCompatImageView ivBg = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_bg, rootView);


        if (ivBg == null) {
        } else {
            AppCompatImageView ivGif = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_gif, rootView);
            if (ivGif != null) {
                setContentView((FrameLayout) rootView);

                FrameLayout.LayoutParams gifParams = (FrameLayout.LayoutParams) ivGif.getLayoutParams();
                // Height follows the GIF's aspect ratio from the view's layout width, which must
                // be a fixed pixel size; a 300 px wide view showing a 400x200 GIF gets 150 px.
                int gifWidth = (int) ((gifParams.width * 1f) / width * height);
                gifParams.height = gifWidth;
                ivGif.setLayoutParams(gifParams);

                FrameLayout.LayoutParams params0 = (FrameLayout.LayoutParams) ivBg.getLayoutParams();
                float bgWidth = params0.width;
                // a fixed share of the background width is not scaled with the GIF's aspect ratio
                float inset = 0.26753247f * bgWidth;
                // Landscape GIFs scale the whole background width; otherwise only the width left
                // after the inset is scaled and the inset is added back. With bgWidth 100 the
                // inset is about 26.75, so a 100x200 GIF gives about 173, a 200x100 GIF gives 50,
                // and a square one (second branch) gives 100.
                params0.height = (int) (width > height ?
                        (bgWidth * 1f) / width * height :
                        ((bgWidth - inset) * 1f) / width * height + inset);
                ivBg.setLayoutParams(params0);

                // With a null URL the views are still sized but nothing is loaded.
                if (url != null) {
                    Drawable drawableCheck = ivGif.getDrawable();
                    // A GIF already shown by this view is stopped before the new load starts.
                    if ((drawableCheck != null) && (drawableCheck instanceof GifDrawable)) {
                        ((GifDrawable) drawableCheck).stop();
                    }
                    ivGif.setVisibility(View.VISIBLE);
                    // The GIF view fades in over 300 ms while Glide loads.
                    ObjectAnimator.ofFloat(ivGif, "alpha", 0, 1).setDuration(300).start();
                    GifLoadListener listener = new GifLoadListener(1, ivGif, stopSelf);
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    ((RequestBuilder) Glide.with(ivGif.getContext())
                            .asGif()
                            .load(url)
                            .priority(Priority.HIGH))
                            .apply(options)
                            .listener(listener)
                            .into(ivGif);
                }
                return;
            }
            id = R.id.iv_gif;
        }
        // Reached only when one of the two image views was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
