/*
 * Pairs a product type with a mutable purchase list that starts empty and is filled by callers
 * after construction.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases a query found for one product type; empty when the query could not run.
 */
public final class PurchasesResult {
    public final ProductType type;
    public final List<Object> purchases = new ArrayList<>();

    public PurchasesResult(ProductType type) {
        this.type = type;
    }
}
