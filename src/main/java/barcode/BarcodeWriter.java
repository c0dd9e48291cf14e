/*
 * A single method that encodes text into a bit grid.
 */
package barcode;

import java.util.EnumMap;

import bitmatrix.BitGrid;

/** Renders contents as a barcode of the given 1-based format. */
public interface BarcodeWriter {
    BitGrid encode(String contents, int format, EnumMap<?, ?> hints);
}
