/*
 * Reacts to the end of a connection attempt started by BillingManager.connect. On success,
 * queryOwned chooses between querying existing purchases and a purchase path. The purchase path
 * checks a feature, requests details for the first product id and hands the reply to
 * ProductDetailsCallback. On a failed setup or a later service disconnect, the owned-query path
 * only reports onDisconnected, while the purchase path closes the client through disconnect.
 */
package app.billing3;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.lang.ref.SoftReference;
import java.util.List;

public final class BillingSetupListener
        implements BillingClientStateListener {

    @NonNull
    public final BillingManager owner;
    /**
     * True means query owned purchases; false means start buying productIds.get(0).
     */
    public final boolean queryOwned;
    @NonNull
    public final SoftReference<BillingCallbacks> callbackRef;
    @NonNull
    public final Activity activity;
    @NonNull
    public final List<String> productIds;

    public BillingSetupListener(@NonNull BillingManager owner,
                                boolean queryOwned,
                                @NonNull SoftReference<BillingCallbacks> callbackRef,
                                @NonNull Activity activity, @NonNull List<String> productIds) {
        this.owner = owner;
        this.queryOwned = queryOwned;
        this.callbackRef = callbackRef;
        this.activity = activity;
        this.productIds = productIds;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (queryOwned) {
                owner.queryPurchases(callbackRef);
            } else {
                // Only the first id is used; an empty list throws IndexOutOfBoundsException here.
                String productId = productIds.get(0);
                List<QueryProductDetailsParams.Product> list = ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build());
                QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(list)
                        .build();
                BillingClient billingClient = owner.billingClient;
                // If this check fails, the receiver gets onBillingUnavailable (id 3) and no
                // details query is made, leaving the connection open.
                BillingResult result = billingClient.isFeatureSupported("fff");
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    BillingCallbacks callback = callbackRef.get();
                    if (callback == null) {
                        return;
                    }
                    BillingManager.mainHandler.post(new CallbackRunnable(callback, 3));
                    return;
                }
                // The expected id is passed along so the details callback can pick the matching
                // entry from the reply.
                billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsCallback(owner, callbackRef, productId, activity));
            }
        } else {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                String debugMsg = billingResult.getDebugMessage();
            }
            // Every non-OK code, BILLING_UNAVAILABLE included, ends up in this split.
            if (queryOwned) {
                BillingManager.notifyDisconnected(callbackRef);
            } else {
                owner.disconnect(callbackRef);
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Same split as the failed-setup branch above; no reconnect is attempted here.
        if (queryOwned) {
            BillingManager.notifyDisconnected(callbackRef);
        } else {
            owner.disconnect(callbackRef);
        }
    }

}
