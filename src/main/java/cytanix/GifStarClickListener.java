/*
 * Toggles a downloaded GIF in and out of IconPackManager's GIF folder. If the manager already has
 * it, the star icon is reset and the bean for the stored path is removed from the activity's
 * resService and from the fragment's gifCache. Otherwise a copy of the downloaded file is queued
 * on the shared executor, with a GifDownloadCallback for the result. Nothing happens while the
 * item's file is still null.
 */
package cytanix;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.ui2.MultiTypeAdapter;

import app.gif.GifDownloadState;

import app.iconpack.CopyGifTask;
import app.iconpack.IconPackManager;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;

import app.async.AsyncTaskAdapter;

import app.util.AnalyticsTracker;

public final class GifStarClickListener implements View.OnClickListener {
    public final MultiTypeAdapter holder;
    public final ImageView imageView;
    public final GifDownloadState item;
    public final int position;
    public final String path;

    public GifStarClickListener(MultiTypeAdapter multiTypeAdapter, GifDownloadState gifDownloadState, String str, ImageView imageView2, int i) {
        this.holder = multiTypeAdapter;
        this.item = gifDownloadState;
        this.path = str;
        this.imageView = imageView2;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter adapter = this.holder;
        GifDownloadState gifDownloadState = this.item;
        String str = this.path;
        ImageView imageView2 = this.imageView;
        int i = this.position;
        if (gifDownloadState.file != null) {
            if (IconPackManager.getInstance().hasGif(((GifSearchFragment) adapter.host).getContext(), str)) {
                imageView2.setImageResource(R.drawable.ic_gif_star);
                GifSearchFragment gifSearchFragment = (GifSearchFragment) adapter.host;
                // The stored file is named by AnalyticsTracker.hash of the source path, the same
                // name the copy below uses, so the removal rebuilds the path that was written.
                String str2 = IconPackManager.getGifDir(gifSearchFragment.getContext()).getAbsolutePath() + File.separator + AnalyticsTracker.hash(str);
                ((IconPickActivity) ((GifSearchFragment) adapter.host).interactionListener.value).resService.removeGif(new GifBean(str2));
                ((GifSearchFragment) adapter.host).gifCache.remove(str2);
            } else if (!((GifSearchFragment) adapter.host).seenIds.contains(str)) {
                ((GifSearchFragment) adapter.host).seenIds.add(str);
                // The path was added to seenIds just above, so a second tap during this copy is
                // ignored until GifDownloadCallback clears the mark.
                Context context = ((GifSearchFragment) adapter.host).getContext();
                String fileName = AnalyticsTracker.hash(str);
                GifDownloadCallback callback = new GifDownloadCallback(adapter, str, i, gifDownloadState);
                File gifDir = IconPackManager.getGifDir(context);
                CopyGifTask copyGifTask = new CopyGifTask(gifDir, fileName, gifDownloadState.file, callback);
                // Runs on IconPackManager.sharedExecutor with no arguments; CopyGifTask holds the
                // callback built above.
                new AsyncTaskAdapter(2, copyGifTask).executeOnExecutor(IconPackManager.sharedExecutor, new Void[0]);
            }
        }
    }
}
