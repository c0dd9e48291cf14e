/*
 * Runnable that calls one no-argument BillingCallbacks method chosen by an integer id, so a single
 * class can be posted to the main handler for each such event. Any id outside 0 to 4, such as the
 * 5 used by disconnect, calls onClosed.
 */
package app.billing3;

import androidx.annotation.NonNull;

public final class CallbackRunnable implements Runnable {
    public final int callbackId;
    @NonNull
    public final BillingCallbacks callback;

    public CallbackRunnable(@NonNull BillingCallbacks callback, int callbackId) {
        this.callbackId = callbackId;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (callbackId) {
            case 0 -> callback.onBillingReady();
            case 1 -> callback.onPurchaseUnknown();
            case 2 -> callback.onProductsLoaded();
            case 3 -> callback.onBillingUnavailable();
            case 4 -> callback.onDisconnected();
            default -> callback.onClosed();
        }
    }
}
