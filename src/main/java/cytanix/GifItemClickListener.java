/*
 * Handles taps on a downloaded GIF row, reaching the activity through the host fragment's
 * interactionListener. Type 0 previews the GIF, and any other type saves the file: directly on API
 * 29 and above, or below that by recording it on the activity and requesting storage permission.
 * Both branches do nothing while the item's file is null, which is the state until
 * GifTargetCallback stores the downloaded file.
 */
package cytanix;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.ui2.MultiTypeAdapter;

import app.gif.GifDownloadState;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;

import ads2.GifSaver;

import ads.core.DispatchRunnable;

import app.util2.AppUtils;

public final class GifItemClickListener implements View.OnClickListener {
    public final int type;
    public final MultiTypeAdapter adapter;
    public final GifDownloadState item;

    public GifItemClickListener(MultiTypeAdapter multiTypeAdapter, GifDownloadState gifDownloadState, int i) {
        this.type = i;
        this.adapter = multiTypeAdapter;
        this.item = gifDownloadState;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MultiTypeAdapter holder = this.adapter;
                GifDownloadState gifDownloadState = this.item;
                if (gifDownloadState.file != null) {
                    // The bean is built from the local file path plus the gif record's dims,
                    // preview and size.
                    GifBean gifBean = new GifBean(gifDownloadState.file.getAbsolutePath(), gifDownloadState.gif.dims, gifDownloadState.gif.preview, gifDownloadState.gif.size);
                    ((IconPickActivity) ((GifSearchFragment) holder.host).interactionListener.value).previewGif(gifBean, new DispatchRunnable(14, holder, gifBean));
                    // The event is logged only after a preview was requested, so taps on rows
                    // still downloading are not counted.
                    AppUtils.logAdEvent("AddLaunchGIF_GIF_click");
                    return;
                }
                // Rows without a file ignore the tap.
                return;
            default:
                MultiTypeAdapter holder2 = this.adapter;
                GifDownloadState gifDownloadState2 = this.item;
                if (gifDownloadState2.file != null) {
                    File file = gifDownloadState2.file;
                    IconPickActivity activity = (IconPickActivity) ((GifSearchFragment) holder2.host).interactionListener.value;
                    // API 29 and above save at once, without any permission request.
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            GifSaver.saveToGallery(activity.getApplicationContext(), file);
                            Toast.makeText(activity.getApplicationContext(), R.string.gif_saved, 0).show();
                        } catch (Exception e) {
                            // A failed save shows no toast.
                        }
                    } else {
                        // Older versions need the storage permission before saving.
                        activity.gifFile = file;
                        // The file and the pending flag are left on the activity, and this branch
                        // does no saving itself.
                        activity.pendingSave = true;
                        activity.permissionDelegateA.requestPermissionIfNeeded(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    return;
                }
                return;
        }
    }
}
