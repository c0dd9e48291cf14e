// Stand-in for Play Billing BillingClient: connects at once, owns nothing and finds no products
// unless a test sets them, and every purchase flow ends as cancelled unless a test sets the next purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<ProductDetails> testProductDetails = new ArrayList<>();
    private static final List<Purchase> testOwnedPurchases = new ArrayList<>();
    private static Purchase nextPurchase;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** For tests: the product details that queries find. */
    public static synchronized void setTestProductDetails(List<ProductDetails> details) {
        testProductDetails.clear();
        testProductDetails.addAll(details);
    }

    /** For tests: the purchases the user owns. */
    public static synchronized void setTestOwnedPurchases(List<Purchase> purchases) {
        testOwnedPurchases.clear();
        testOwnedPurchases.addAll(purchases);
    }

    /** For tests: the next purchase flow for one of this purchase's products succeeds with it. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public static synchronized void resetTestState() {
        testProductDetails.clear();
        testOwnedPurchases.clear();
        nextPurchase = null;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Marks the client ready and reports OK on a later main-looper turn. Play Billing's client
     * first binds to the Play Store's billing service, can report a setup failure, and can later
     * call onBillingServiceDisconnected; none of that happens here.
     */
    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        if (FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.IN_APP_MESSAGING.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.DEVELOPER_ERROR, "Unknown feature sent to isFeatureSupported: " + feature);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."),
                    Collections.emptyList()));
            return;
        }
        List<Purchase> owned;
        synchronized (BillingClient.class) {
            owned = new ArrayList<>(testOwnedPurchases);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected."),
                    new QueryProductDetailsResult(Collections.emptyList())));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                for (ProductDetails details : testProductDetails) {
                    // Matches the requested products against the static test list by product id,
                    // and a stored detail with an empty product type matches either requested
                    // type. The real client asks Google Play for the details.
                    if (details.getProductId().equals(product.getProductId())
                            && (details.getProductType().isEmpty()
                            || details.getProductType().equals(product.getProductType()))) {
                        found.add(details);
                    }
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new QueryProductDetailsResult(found)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            BillingResult disconnected = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(disconnected, null));
            return disconnected;
        }
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (nextPurchase != null) {
                for (BillingFlowParams.ProductDetailsParams detailsParams : params.getProductDetailsParamsList()) {
                    // The test purchase is used if any product in the flow is among its products.
                    // It is then cleared and added to the owned list, with no purchase screen
                    // shown, whereas the real client opens Google Play's purchase screen.
                    if (nextPurchase.getProducts().contains(detailsParams.getProductDetails().getProductId())) {
                        purchase = nextPurchase;
                        nextPurchase = null;
                        testOwnedPurchases.add(purchase);
                        break;
                    }
                }
            }
        }
        if (purchase != null) {
            List<Purchase> purchases = Collections.singletonList(purchase);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
            return result(BillingResponseCode.OK, "");
        }
        BillingResult cancelled = result(BillingResponseCode.USER_CANCELED, "User canceled the purchase flow.");
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(cancelled, null));
        return cancelled;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")));
            return;
        }
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : testOwnedPurchases) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    // Acknowledging sets the flag on the stored test purchase object. The real
                    // client sends the acknowledgement to Google Play and leaves Purchase objects
                    // already handed out unchanged.
                    purchase.acknowledged = true;
                    owned = true;
                }
            }
        }
        BillingResult answer = owned ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null || !pendingPurchasesParams.isEnabledForOneTimeProducts()) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String IN_APP_MESSAGING = "bbb";
        String PRODUCT_DETAILS = "fff";
    }
}
