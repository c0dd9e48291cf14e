/*
 * Decodes an image file once, sized to the ImageView's measured bounds, just before the view
 * draws.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.smaato.sdk.ng.vpaid.utils.BitmapDecoder;

import java.io.File;

public final class ImagePreDrawLoader implements ViewTreeObserver.OnPreDrawListener {
    public final ImageView imageView;
    public final BitmapDecoder decoder;
    public final String path;

    public ImagePreDrawLoader(ImageView imageView, String path, BitmapDecoder decoder) {
        this.imageView = imageView;
        this.decoder = decoder;
        this.path = path;
    }

    @Override
    public boolean onPreDraw() {
        final ImageView image = this.imageView;
        // The listener removes itself first, so the decode runs only once and not on every frame.
        image.getViewTreeObserver().removeOnPreDrawListener(this);
        // By pre-draw the view has been measured, so these are its laid-out sizes.
        final int imageHeight = image.getMeasuredHeight();
        final int imageWidth  = image.getMeasuredWidth();
        final File filePath = new File(path);
        final Bitmap bitmap = decoder.decodeFile(filePath, imageWidth, imageHeight);
        // When decoding yields null, the view keeps its current image.
        if(bitmap != null)
            image.setImageBitmap(bitmap);
        // Returning true lets the current frame draw.
        return true;
    }

}
