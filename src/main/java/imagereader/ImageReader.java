/*
 * Source of one image for decoding: header queries for type and orientation, bitmap decoding with
 * options, and stopGrowingBuffers to stop its buffers from expanding.
 */
package imagereader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

/** Reads an image's header and decodes its bitmap. */
public interface ImageReader {
    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void stopGrowingBuffers();

    int getImageOrientation() throws IOException;

    ImageType getImageType() throws IOException;
}
