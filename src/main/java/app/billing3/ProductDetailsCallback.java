/*
 * Handles the product details reply on the purchase path and launches the billing flow for the
 * requested product. A successful, non-empty reply first posts IndexedRunnable 13 and
 * onProductsLoaded. It then looks for the entry whose id matches productId and, after a feature
 * check, opens the purchase screen on the stored Activity. An error code or an empty list closes
 * the client through disconnect.
 */
package app.billing3;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.lang.ref.SoftReference;
import java.util.List;

public final class ProductDetailsCallback
        implements ProductDetailsResponseListener {

    @NonNull
    public final BillingManager owner;
    @NonNull
    public final SoftReference<BillingCallbacks> callbackRef;
    @NonNull
    public final String productId;
    @NonNull
    public final Activity activity;

    public ProductDetailsCallback(@NonNull BillingManager owner,
                                  @NonNull SoftReference<BillingCallbacks> callbackRef,
                                  @NonNull String productId,
                                  @NonNull Activity activity) {
        this.owner = owner;
        this.callbackRef = callbackRef;
        this.productId = productId;
        this.activity = activity;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                         @NonNull QueryProductDetailsResult result) {
        BillingClient billingClient = owner.billingClient;
        // An OK code with an empty list is handled like an error and closes the client.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && !result.getProductDetailsList().isEmpty()) {
            BillingManager.mainHandler.post(new runnables.IndexedRunnable(13));
            BillingCallbacks callback = callbackRef.get();
            if (callback != null) {
                BillingManager.mainHandler.post(new CallbackRunnable(callback, 2));
            }
            for (ProductDetails details : result.getProductDetailsList()) {
                String productId = details.getProductId();
                // Entries for other ids are skipped. If none matches, no flow is launched and the
                // connection stays open.
                if (!this.productId.equals(productId)) {
                    continue;
                }
                BillingResult result2 = billingClient.isFeatureSupported("bbb");
                // On a failed check, the receiver gets onBillingUnavailable and the method
                // returns, skipping any later entries.
                if (result2.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    BillingCallbacks callback2 = callbackRef.get();
                    if (callback2 != null) {
                        BillingManager.mainHandler.post(new CallbackRunnable(callback2, 3));
                    }
                    return;
                }
                // One ProductDetailsParams per flow. The purchase result goes to the
                // PurchasesUpdatedListener set in the BillingManager constructor, not to this
                // class.
                List<BillingFlowParams.ProductDetailsParams> params = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details)
                                .build());
                BillingFlowParams billingParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(params)
                        .build();
                billingClient.launchBillingFlow(activity, billingParams);
            }
        } else {
            owner.disconnect(callbackRef);
        }
    }
}
