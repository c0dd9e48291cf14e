/*
 * Carries a list of product ids to the receiver on the main thread: id 0 calls onOwnedPurchases,
 * and any other id calls onAcknowledgedPurchases. The list is stored as given rather than copied,
 * so changes made by the caller before run are visible to the receiver.
 */
package app.billing3;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListCallbackRunnable implements Runnable {
    public final int callbackId;
    @NonNull
    public final BillingCallbacks callback;
    @NonNull
    public final List<String> purchases;

    public ListCallbackRunnable(@NonNull BillingCallbacks callback,
                                @NonNull List<String> purchases, int callbackId) {
        this.callbackId = callbackId;
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        switch (callbackId) {
            case 0 -> callback.onOwnedPurchases(purchases);
            default -> callback.onAcknowledgedPurchases(purchases);
        }
    }
}
