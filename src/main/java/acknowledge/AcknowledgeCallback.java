/*
 * Handles the billing client's answer to an acknowledge request for one purchase. On an OK code it
 * hands the purchase's product ids to one of BillingManager's static notifiers, chosen by the
 * acknowledge flag. On any other code it posts a CallbackRunnable to BillingManager's main handler
 * instead. The callbacks are held only softly, so they may be gone by the time the answer arrives.
 */
package acknowledge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.lang.ref.SoftReference;

import app.billing3.BillingCallbacks;
import app.billing3.BillingManager;
import app.billing3.CallbackRunnable;

/**
 * Reports a purchase once Play has acknowledged it, as BillingManager reports one that already
 * was; a failed acknowledgement is reported as an unknown purchase state.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final BillingManager owner;
    @Nullable
    public final SoftReference<BillingCallbacks> callbackRef;
    /**
     * Picks the notifier used on success: true runs notifyAcknowledgedPurchases, false runs
     * notifyOwnedPurchases.
     */
    public final boolean acknowledge;
    public final Purchase purchase;

    public AcknowledgeCallback(BillingManager owner, @Nullable SoftReference<BillingCallbacks> callbackRef,
                               boolean acknowledge, Purchase purchase) {
        this.owner = owner;
        this.callbackRef = callbackRef;
        this.acknowledge = acknowledge;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (acknowledge) {
                BillingManager.notifyAcknowledgedPurchases(callbackRef, purchase.getProducts());
            } else {
                BillingManager.notifyOwnedPurchases(callbackRef, purchase.getProducts());
            }
            return;
        }
        // Either the reference or the object it points to may be gone, and then the failure is
        // dropped without any report.
        BillingCallbacks callback = callbackRef == null ? null : callbackRef.get();
        if (callback != null) {
            // The callback is posted rather than called directly, so it runs on the main handler's
            // thread.
            BillingManager.mainHandler.post(new CallbackRunnable(callback, 1));
        }
    }
}
