/*
 * Glide target that receives a GIF row's downloaded File, stores it on the item, then posts a t_2
 * runnable with the frame layout, position and item to the host fragment's mainHandler. The click
 * listener and the star listener both check this stored file before acting.
 */
package cytanix;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import app.ui2.MultiTypeAdapter;

import androidx.browser.customtabs.t_2;

import app.gif.GifDownloadState;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class GifTargetCallback extends CustomTarget {
    public final MultiTypeAdapter holder;
    public final FrameLayout layout;
    public final GifDownloadState item;
    public final int position;

    public GifTargetCallback(MultiTypeAdapter multiTypeAdapter, GifDownloadState gifDownloadState, FrameLayout frameLayout, int i) {
        this.holder = multiTypeAdapter;
        this.item = gifDownloadState;
        this.layout = frameLayout;
        this.position = i;
    }

    /**
     * Clearing does nothing, so item.file keeps the last delivered file.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The file is set before posting, so the posted work sees it.
        this.item.file = (File) obj;
        ((GifSearchFragment) this.holder.host).mainHandler.post(new t_2(this.layout, this.position, this.item, 9));
    }
}
