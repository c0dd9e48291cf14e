/*
 * Loads one icon's bytes for the icon pick screen and shows them in the activity's icon view. The
 * work step reads the entry from app assets or from the zip at packPath. The result step then
 * hands the bytes to Glide as a bitmap with a crossfade and a listener built from this task.
 */
package app.ui2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import streams.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PackIconLoadTask extends com.facebook.applinks.b_2 {
    public final boolean useAssets;
    public final String fileName;
    public final String packPath;
    public final IconPickActivity activity;

    public PackIconLoadTask(IconPickActivity activity, boolean useAssets, String fileName, String packPath) {
        this.activity = activity;
        this.useAssets = useAssets;
        this.fileName = fileName;
        this.packPath = packPath;
    }

    @Override
    public final Object x(Object object1) {
        Context context = (IconPickActivity) object1;
        boolean useAssets = this.useAssets;
        String fileName = this.fileName;
        ZipFile zipFile = null;
        try {
            InputStream inputStream;
            // useAssets picks the source, and fileName is either the asset path or the zip entry
            // name.
            if (useAssets) {
                inputStream = context.getAssets().open(fileName);
            } else {
                zipFile = new ZipFile(this.packPath);
                inputStream = zipFile.getInputStream(new ZipEntry(fileName));

            }
            if (inputStream == null) {
                return null;
            } else {
                // The stream is read completely before finally closes the zip, since closing it
                // would also end the entry stream.
                return StreamUtils.readFully(inputStream);
            }
        } catch (IOException e) {
            // a read failure gives no icon data
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    // nothing more to release
                }
            }
        }
        return null;
    }

    @Override
    public final void r(Object object1, Object object2) {
        IconPickActivity activity = (IconPickActivity) object1;

        byte[] bytes = (byte[]) object2;
        boolean destroyed = activity.isDestroyed();
        // Nothing is shown when the read failed or the activity is gone, because the Glide request
        // is bound to that activity.
        if (bytes == null || destroyed) {
            return;
        } else
            com.bumptech.glide.Glide.with(activity)
            .asBitmap()
            .load(bytes)
            .transition(BitmapTransitionOptions.withCrossFade())
            .listener(new BitmapLoadListener(this))
            .into((ImageView) this.activity.findCachedView(R.id.iv_icon));
    }
}
