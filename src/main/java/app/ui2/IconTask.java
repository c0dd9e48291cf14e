/*
 * Two-step task: x does the work and its return value is passed to r as the second argument, each
 * step switching on type. Types 0 and 1 read an icon's bytes from app assets or a zip pack, and r
 * shows them with Glide. Type 2 appends a list to the main screen's two item lists and refreshes
 * the screen. Type 3 saves a bitmap as a PNG in private storage and reports the path. Any other
 * type runs a Tenor search and hands the parsed result to a listener.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.util.compat.AppUtils;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.widget.XicSwipeRefreshLayout;
import app.util.AnalyticsTracker;
import app.net.InitError;
import app.codec.ChunkEncoder;
import app.tenor.TenorListener;
import app.files.FileOperationException;
import streams.StreamUtils;
import app.gif.TenorResponse;
import app.audio.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class IconTask extends com.facebook.applinks.b_2 {
    public final int type;
    public final Object target;
    public final Object data;
    public final Object extra;

    public IconTask(int type, Object target, Object data, Object extra) {
        this.type = type;

        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Type 3 field roles: data is the context used for storage, target is the callback and extra
     * is the bitmap to save.
     */
    public IconTask(XicBaseActivity activity, Bitmap bitmap, IconPickCallback callback) {
        this.type = 3;

        this.data = activity;
        this.target = callback;
        this.extra = bitmap;
    }

    @Override
    public final Object x(Object object1) {
        switch (this.type) {
            case 0:
                // object1 supplies the assets, while the adapter's activity decides the source and
                // the pack path; data names the file or entry.
                Context context = (IconPackDetailActivity) object1;
                String fileName = (String) this.data;
                IconPackDetailActivity ctx = (IconPackDetailActivity) ((IconAdapter) this.target).activity;
                ZipFile zipFile = null;
                try {
                    InputStream inputStream;
                    // Built-in packs are read from assets; any other pack is read from the zip
                    // file at packPath.
                    if (ctx.useAssets) {
                        inputStream = context.getAssets().open(fileName);
                    } else {
                        zipFile = new ZipFile(ctx.packPath);
                        inputStream = zipFile.getInputStream(new ZipEntry(fileName));

                    }
                    if (inputStream == null) {
                        return null;
                    } else {
                        // The stream is read fully here, before finally closes the zip, because
                        // closing a ZipFile also closes its entry streams.
                        return StreamUtils.readFully(inputStream);
                    }
                } catch (IOException e) {
                } finally {
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Read errors end here with null, and r treats null as nothing to show.
                return null;
            case 1:
                Activity activity = (IconPickActivity) object1;
                String fileName_1 = (String) this.data;
                PackIconAdapter ctx_1 = (PackIconAdapter) this.target;
                ZipFile zipFile_1 = null;
                try {
                    InputStream inputStream;
                    // Same read as type 0, but the source choice and zip path come from the
                    // adapter's selection and pack.
                    if (ctx_1.selection.ownPack) {
                        inputStream = activity.getAssets().open(fileName_1);
                    } else {
                        zipFile_1 = new ZipFile(ctx_1.pack.path);
                        inputStream = zipFile_1.getInputStream(new ZipEntry(fileName_1));

                    }
                    if (inputStream == null) {
                        return null;
                    } else {
                        return StreamUtils.readFully(inputStream);
                    }
                } catch (IOException e) {
                } finally {
                    if (zipFile_1 != null) {
                        try {
                            zipFile_1.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return null;
            case 2:
                MainActivity obj = (MainActivity) object1;
                // Both lists get the same items while this code holds a lock on the target
                // activity.
                synchronized (this.target) {
                    obj.items.addAll((List) this.data);
                    obj.extraItems.addAll((List) this.data);
                }
                // The full items list is passed to r, which only refreshes the adapter with it.
                return ((MainActivity) this.target).items;
            case 3:
                Context ctx_3 = (Context) object1;
                Context context_3 = (Context) this.data;
                // The file goes in a myWorks folder inside the app's private iconPack directory
                // and is named by a hash of the current time in milliseconds.
                File file = context_3.getDir("iconPack", Context.MODE_PRIVATE);
                file = new File(file, "myWorks");
                File file1 = new File(file, AnalyticsTracker.hash(String.valueOf(System.currentTimeMillis())));
                try {
                    AppUtils.ensureFileExists(file1);
                } catch (FileOperationException ex) {
                    // If the file cannot be created there is no path, and null reaches the
                    // callback.
                    return null;
                }
                try {
                    Bitmap bitmap = (Bitmap) this.extra;
                    com.google.common.io.Closer stream = com.google.common.io.Closer.create();
                    try {
                        OutputStream outputStream = new FileOutputStream(file1);
                        // The output stream is handed to the helper before anything is written.
                        // close() runs in finally whether or not compress throws.
                        stream.register(outputStream);

                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    } finally {
                        stream.close();
                    }
                    return file1.getPath();
                } catch (IOException ex) {
                    // a failed write leaves no saved path
                }
                return null;
            default:
                TenorListener callback = (TenorListener) object1;
                ChunkEncoder helper = (ChunkEncoder) this.target;
                String search = (String) this.data;
                // extra must be a String. It goes to buildPageUrl with the helper and the base
                // search URL, whose host the gif.api.base system property may replace.
                InitError info = AnalyticsTracker.fetch(ChunkEncoder.buildPageUrl(helper, Utils.concatThree(System.getProperty("gif.api.base", "https://api.tenor.com/v1") + "/search?q=", search, "&key=YOUR_TENOR_API_KEY"), (String) this.extra));
                String string = info.body;
                // Only a 200 reply with a non-empty body is parsed; any other code or an empty
                // body gives null, which r reports as a failure.
                if (info.code == 200 && !TextUtils.isEmpty(string)) {
                    return TenorResponse.parse(string);
                } else {
                    return null;
                }
        }
    }

    @Override
    public final void r(Object object1, Object object2) {
        switch (this.type) {
            case 0:
                Activity activity = (IconPackDetailActivity) object1;

                ImageView view = (ImageView) this.extra;
                byte[] bytes = (byte[]) object2;
                // A null read or a destroyed activity means nothing is shown.
                boolean destroyed = activity.isDestroyed();
                if (bytes == null || destroyed) {
                    return;
                } else {
                    com.bumptech.glide.Glide.with(((IconPackDetailActivity) ((IconAdapter) this.target).activity).getApplicationContext()).asBitmap().load(bytes).transition(BitmapTransitionOptions.withCrossFade()).into(view);
                }
                break;
            case 1:
                IconPickActivity activity_1 = (IconPickActivity) object1;

                ImageView view_1 = (ImageView) this.extra;
                byte[] bytes_1 = (byte[]) object2;
                boolean destroyed_1 = activity_1.isDestroyed();
                if (bytes_1 == null || destroyed_1) {
                    return;
                } else {
                    // This request is bound to the activity itself, so the destroyed check also
                    // keeps a load from starting for a finished screen.
                    com.bumptech.glide.Glide.with(activity_1).as(Drawable.class).load(bytes_1).transition(DrawableTransitionOptions.withCrossFade()).into(view_1);
                }
                break;
            case 2:
                MainActivity obj = (MainActivity) object1;

                List list = (List) object2;
                MainActivity activity_3 = (MainActivity) this.target;
                // The items were already added in x, so this step only redraws the list and
                // schedules the refresh-layout changes.
                activity_3.adapter.notifyDataSetChanged();

                final XicSwipeRefreshLayout refreshLayout = (XicSwipeRefreshLayout) this.extra;

                // After 500 ms the refresh spinner stops; after 1000 ms the layout is disabled but
                // left touchable.
                activity_3.runDelayed(new RefreshRunnable2(refreshLayout, 0), 500L);
                activity_3.runDelayed(new RefreshRunnable2(refreshLayout, 1), 1000L);
                break;
            case 3:
                Context ctx_3 = (Context) object1;
                // The path is null when saving failed, so the callback receives null in that case.
                String fileName = (String) object2;
                ((IconPickCallback) this.target).onResult(fileName);
                break;
            default:
                TenorListener callback = (TenorListener) object1;

                TenorResponse results = (TenorResponse) object2;
                // A null response covers both a failed request and a non-200 reply.
                if (results == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(results);
                }
                break;
        }
    }
}
