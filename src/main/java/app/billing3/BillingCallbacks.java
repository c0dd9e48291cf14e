/*
 * Receiver interface for billing events; CallbackRunnable and ListCallbackRunnable call these
 * methods when their runnables run on the main thread.
 */
package app.billing3;

import androidx.annotation.NonNull;

import java.util.List;

public interface BillingCallbacks {
    void onBillingReady();

    void onBillingUnavailable();

    void onProductsLoaded();

    void onPurchaseUnknown();

    void onOwnedPurchases(@NonNull List<String> productIds);

    void onAcknowledgedPurchases(@NonNull List<String> productIds);

    void onDisconnected();

    void onClosed();
}
