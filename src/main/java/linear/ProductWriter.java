/*
 * A barcode writer that keeps a kind. Whatever kind, contents or hints it is given, encode throws
 * IllegalArgumentException that names the format number, so no grid is produced.
 */
package linear;

import java.util.EnumMap;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/** Writer of product barcodes; kind 0 EAN-13, 1 EAN-8, 2 UPC-E. */
public final class ProductWriter implements BarcodeWriter {
    public final int kind;

    public ProductWriter(int kind) {
        this.kind = kind;
    }

    /** No barcode library is bundled, so no format can be rendered. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
