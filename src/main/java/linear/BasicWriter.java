/*
 * A barcode writer whose encode always throws IllegalArgumentException naming the format, whatever
 * the contents or hints, so a caller never gets a grid from it.
 */
package linear;

import java.util.EnumMap;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/** Writer of Codabar barcodes. */
public final class BasicWriter implements BarcodeWriter {
    /** No barcode library is bundled, so no format can be rendered. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
