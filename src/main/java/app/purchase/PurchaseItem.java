/*
 * Meets the BarcodeWriter contract by refusing every request: encode throws
 * IllegalArgumentException naming the format, whatever the contents or hints.
 */
package app.purchase;

import java.util.EnumMap;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/** Writer of PDF417 barcodes. */
public final class PurchaseItem implements BarcodeWriter {
    /** No barcode library is bundled, so no format can be rendered. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
