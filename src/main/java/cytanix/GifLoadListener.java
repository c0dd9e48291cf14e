/*
 * Glide request listener for a GIF row's animated preview. When the drawable is ready, it marks
 * the item as loaded and posts a z_2 runnable to the host fragment's mainHandler, carrying the
 * row's progress bar, position, item and frame.
 */
package cytanix;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ui2.MultiTypeAdapter;

import com.applovin.impl.sdk.z_2;

import app.gif.GifDownloadState;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public final class GifLoadListener implements RequestListener {
    public final MultiTypeAdapter holder;
    public final FrameLayout frame;
    public final GifDownloadState item;
    public final int position;
    public final ProgressBar progressBar;

    public GifLoadListener(MultiTypeAdapter multiTypeAdapter, GifDownloadState gifDownloadState, ProgressBar progressBar2, int i, FrameLayout frameLayout) {
        this.holder = multiTypeAdapter;
        this.item = gifDownloadState;
        this.progressBar = progressBar2;
        this.position = i;
        this.frame = frameLayout;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        com.bumptech.glide.load.resource.gif.GifDrawable gifResource = (com.bumptech.glide.load.resource.gif.GifDrawable) obj;
        // The flag is set before posting, so it is already true when the posted work runs.
        this.item.loadFinished = true;
        ((GifSearchFragment) this.holder.host).mainHandler.post(new z_2(this.progressBar, this.position, this.item, this.frame));
        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadError, Object model, Target target, boolean isFirstResource) {
        // Failures get no handling here; returning false keeps Glide's default failure path.
        return false;
    }
}
