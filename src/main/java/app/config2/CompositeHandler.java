/*
 * Implements the barcode writer interface without rendering anything: encode throws
 * IllegalArgumentException for every contents, format and hints, so callers must be ready to catch
 * it.
 */
package app.config2;

import java.util.EnumMap;

import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/** Writer of 2D barcodes; kind 21 Aztec, 27 Data Matrix. */
public final class CompositeHandler implements BarcodeWriter {
    public final int kind;

    public CompositeHandler(int kind) {
        this.kind = kind;
    }

    /** No barcode library is bundled, so no format can be rendered. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        // The message names the requested format number, so a caller's log shows which request was
        // turned down.
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
