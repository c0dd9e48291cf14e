/*
 * A BarcodeWriter whose encode always throws IllegalArgumentException naming the format, whatever
 * the contents or hints.
 */
package app.codec;

import java.util.EnumMap;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/** Writer of QR codes. */
public final class CodecFactory implements BarcodeWriter {
    /** No barcode library is bundled, so no format can be rendered. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
