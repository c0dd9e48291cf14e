/*
 * A barcode writer that keeps a kind. For every kind, encode throws IllegalArgumentException with
 * the format number and never returns a grid, whatever the contents or hints.
 */
package linear;

import java.util.EnumMap;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/** Writer of linear barcodes; kind 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93. */
public final class LinearWriter implements BarcodeWriter {
    public final int kind;

    public LinearWriter(int kind) {
        this.kind = kind;
    }

    /** No barcode library is bundled, so no format can be rendered. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
