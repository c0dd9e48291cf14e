/*
 * Holds the parts of one icon while it is being built. getBitmap returns bitmap when set,
 * otherwise a conversion of drawable, and null when neither is set; it never reads iconSource or
 * gif.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.model.AppItem;
import app.util.AnalyticsTracker;

import io.beldato.xiconchanger.model.gif.bean.GifBean;

/**
 * The icon being made on the pick screen: the app it is for, one image source (bitmap, drawable
 * or iconSource) and an optional launch gif.
 */
public final class PendingIcon {

    public AppItem appItem;
    public Bitmap bitmap;
    public Drawable drawable;
    public Object iconSource;
    public GifBean gif;

    public final Bitmap getBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        return drawable == null ? null : AnalyticsTracker.toBitmap(drawable);
    }
}
