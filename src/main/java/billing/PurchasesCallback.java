/*
 * A one-method interface that receives a finished PurchasesResult.
 */
package billing;

/**
 * Told the result of a purchases query.
 */
public interface PurchasesCallback {
    void onResult(PurchasesResult result);
}
