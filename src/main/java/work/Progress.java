/*
 * Receives the result of a copy as an untyped value. On success it records the GIF with its path,
 * the drawable's intrinsic size and the copied file's size. kind, listener, source and drawable
 * are fixed at construction, and only listener and drawable are read when the result arrives.
 */
package work;

import android.graphics.drawable.Drawable;

import app.listener.ResultListener;
import app.ui2.GifLoadListener;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.io.File;

/**
 * Kind 12: a GIF picked from the gallery, once copied into the gif directory, is added to the
 * picking activity's ResService with the decoded size; a failed copy (null path) adds nothing.
 */
public final class Progress implements ResultListener {
    public final int kind;
    public final GifLoadListener listener;
    public final File source;
    public final Drawable drawable;

    public Progress(int kind, GifLoadListener listener, File source, Drawable drawable) {
        this.kind = kind;
        this.listener = listener;
        this.source = source;
        this.drawable = drawable;
    }

    @Override
    public final void onResult(Object data) {
        // The result must be a String path or null. Any other type throws ClassCastException.
        String path = (String) data;
        if (path != null) {
            // listener.secondary must hold the IconPickActivity, or this cast throws.
            IconPickActivity activity = (IconPickActivity) this.listener.secondary;
            // getIntrinsicWidth and getIntrinsicHeight return -1 for a drawable without an
            // intrinsic size, and that -1 is stored as is.
            int[] dims = new int[]{this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight()};
            // File.length() reads the size at this moment and gives 0 if the file is missing.
            activity.resService.addGif(new GifBean(path, dims, (String) null, new File(path).length()));
        }
    }
}
