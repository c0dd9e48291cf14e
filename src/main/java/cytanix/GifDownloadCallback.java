/*
 * Records the result of copying a starred GIF into the app's GIF folder on the host
 * GifSearchFragment. A successful copy is cached against its list position and registered with the
 * activity's resService, and its row is redrawn.
 */
package cytanix;

import app.ui2.MultiTypeAdapter;

import app.listener.ResultListener;

import app.gif.GifDownloadState;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import app.wrapper.TypedHolder;

public final class GifDownloadCallback implements ResultListener {
    public final MultiTypeAdapter holder;
    public final GifDownloadState item;
    public final String path;
    public final int position;

    public GifDownloadCallback(MultiTypeAdapter multiTypeAdapter, String str, int i, GifDownloadState gifDownloadState) {
        this.holder = multiTypeAdapter;
        this.path = str;
        this.position = i;
        this.item = gifDownloadState;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        GifSearchFragment gifSearchFragment = (GifSearchFragment) this.holder.host;
        // The pending mark is removed before the result is checked, so a failed copy does not
        // block the path; GifStarClickListener skips any path still in seenIds.
        gifSearchFragment.seenIds.remove(this.path);
        // A null result means no file was produced, so only the pending mark is dropped.
        if (str != null) {
            gifSearchFragment.gifCache.put(str, this.position);
            TypedHolder typedHolder = gifSearchFragment.interactionListener;
            // Only the first two dims entries go into the bean.
            int[] iArr = this.item.gif.dims;
            ((IconPickActivity) typedHolder.value).resService.addGif(new GifBean(str, new int[]{iArr[0], iArr[1]}, (String) null, this.item.gif.size));
            gifSearchFragment.gifAdapter.notifyItemChanged(this.position);
        }
    }
}
