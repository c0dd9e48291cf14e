/*
 * Routes the outcome of a billing connection. A setup that ends with OK goes on to the manager's
 * purchase query; any other code, or a later drop, leads to the disconnected notice. Both paths
 * pass on the same soft reference, and the collector may clear its callbacks under memory
 * pressure.
 */
package connection;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.lang.ref.SoftReference;

import app.billing3.BillingCallbacks;
import app.billing3.BillingManager;

/**
 * Once the billing client connects, queries the purchases already owned; a failed or lost
 * connection is reported as disconnected.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final SoftReference<BillingCallbacks> callbackRef;

    @SuppressWarnings("unchecked")
    public BillingConnectionListener(BillingManager manager, SoftReference<? extends BillingCallbacks> callbackRef) {
        this.manager = manager;
        // The cast only widens what is read: the referent is some subtype of BillingCallbacks.
        this.callbackRef = (SoftReference<BillingCallbacks>) callbackRef;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            manager.queryPurchases(callbackRef);
        } else {
            BillingManager.notifyDisconnected(callbackRef);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.notifyDisconnected(callbackRef);
    }
}
