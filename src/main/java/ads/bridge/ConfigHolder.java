/*
 * Implements BarcodeWriter but can't encode anything; its post method forwards a page to the view
 * model's status LiveData.
 */
package ads.bridge;

import java.util.EnumMap;

import app.iconpack.IconPackViewModel;
import barcode.BarcodeWriter;
import bitmatrix.BitGrid;

/**
 * Kind 3 posts each gif search page to the view model's status data.
 */
public final class ConfigHolder implements BarcodeWriter {
    public final int kind;
    public final IconPackViewModel model;

    public ConfigHolder(int kind) {
        this(kind, null);
    }

    /**
     * Only this constructor sets a model, and post needs one, so an instance built with a kind
     * alone must not post.
     */
    public ConfigHolder(int kind, IconPackViewModel model) {
        this.kind = kind;
        this.model = model;
    }

    public final void post(Object page) {
        // postValue lets pages come from a background thread; only the last value posted before
        // the main thread runs reaches observers.
        model.statusLiveData.postValue(page);
    }

    /** Kind 2 writes UPC-A, which no bundled library can render. */
    @Override
    public BitGrid encode(String contents, int format, EnumMap<?, ?> hints) {
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
}
