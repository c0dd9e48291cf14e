/*
 * Receives the tag and result PurchaseDialogManager forwards after closing its dialog.
 */
package app.purchase;

public interface PurchaseResultListener {
    void onResult(String message, boolean success);
}
