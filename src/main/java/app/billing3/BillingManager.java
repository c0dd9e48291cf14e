/*
 * Wraps a Play Billing client for one-time in-app products and turns its results into
 * BillingCallbacks events. connect starts the connection with a BillingSetupListener, which then
 * either queries owned purchases or loads product details and launches a purchase flow.
 * handlePurchase sorts each purchase by state and acknowledgement. Callbacks are held through a
 * SoftReference, and each event is posted to mainHandler, so receivers run on the main thread. A
 * null or cleared reference just drops the event.
 */
package app.billing3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AnalyticsTracker;

import callbacks.Progress;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import io.beldato.xiconchanger.XicApp;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;

import app.ui2.MultiTypeCallback;

public final class BillingManager {
    /**
     * Shared by the listener classes, so all callback runnables run on the main looper in the
     * order they were posted.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull
    public final BillingClient billingClient;

    /**
     * Builds the client once. The purchase-update listener gets a new HashSet of the product ids,
     * so later changes to the caller's list do not reach it. Pending purchases are enabled for
     * one-time products.
     */
    public BillingManager(@NonNull Context context,
                          @NonNull List<String> productIds,
                          @NonNull SoftReference<BillingCallbacks> callbackRef) {
        HashSet<String> productIdSet = new HashSet<>(productIds);
        PurchasesUpdatedListener listener = new Progress(18, this, productIdSet, callbackRef);
        billingClient = BillingClient.newBuilder(context)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build())
                .setListener(listener)
                .build();
    }

    /**
     * Asks for the app's in-app purchases; the result goes to a MultiTypeCallback built with this
     * manager and the same callback reference.
     */
    public void queryPurchases(@NonNull SoftReference<BillingCallbacks> callbackRef) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchasesAsync(params, new MultiTypeCallback(15, this, callbackRef));
    }

    /**
     * A PURCHASED purchase that is already acknowledged is reported at once: as acknowledged when
     * acknowledge is true, otherwise as owned. An unacknowledged one is first acknowledged by its
     * token, and AcknowledgeCallback gets the same flag and purchase. Any other state, such as
     * PENDING, posts onPurchaseUnknown.
     */
    public void handlePurchase(@Nullable SoftReference<BillingCallbacks> callbackRef,
                               @NonNull Purchase purchase, boolean acknowledge) {
        switch (purchase.getPurchaseState()) {
            case Purchase.PurchaseState.PURCHASED -> {
                if (purchase.isAcknowledged()) {
                    if (acknowledge) {
                        notifyAcknowledgedPurchases(callbackRef, purchase.getProducts());
                    } else {
                        notifyOwnedPurchases(callbackRef, purchase.getProducts());
                    }
                } else {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
                    AcknowledgePurchaseResponseListener listener = new acknowledge.AcknowledgeCallback(
                            this, callbackRef, acknowledge, purchase
                    );
                    billingClient.acknowledgePurchase(params, listener);
                }
            }
            default -> {
                // A null reference means there is no receiver, so a non-purchased state has no
                // effect at all.
                if (callbackRef == null) {
                    return;
                }
                BillingCallbacks callback = callbackRef.get();
                if (callback != null) {
                    CallbackRunnable runnable = new CallbackRunnable(callback, 1);
                    mainHandler.post(runnable);
                }
            }
        }
    }

    /**
     * Runs asynchronously. Results arrive in BillingSetupListener, where acknowledge chooses
     * between querying owned purchases (true) and buying productIds.get(0) (false).
     */
    public void connect(@NonNull Activity activity,
                        @NonNull List<String> productIds,
                        @NonNull SoftReference<BillingCallbacks> callbackRef,
                        boolean acknowledge) {
        BillingClientStateListener listener = new BillingSetupListener(
                this, acknowledge, callbackRef, activity, productIds);
        billingClient.startConnection(listener);
    }

    /**
     * Posts IndexedRunnable 11 and then onClosed, because id 5 falls to CallbackRunnable's
     * default. Both are queued before endConnection is called, so they run on the main thread
     * after this method returns.
     */
    public void disconnect(@Nullable SoftReference<BillingCallbacks> callbackRef) {
        mainHandler.post(new runnables.IndexedRunnable(11));
        if (callbackRef != null) {
            BillingCallbacks callback = callbackRef.get();
            if (callback != null) {
                mainHandler.post(new CallbackRunnable(callback, 5));
            }
        }
        if (billingClient == null) {
            return;
        }
        billingClient.endConnection();
    }

    /**
     * Static, so listener classes can call it without a manager. If the list holds the remove-ads
     * id, a removeAds=true entry is passed to AnalyticsTracker even when the callback reference is
     * null or cleared. The ids then reach onOwnedPurchases through ListCallbackRunnable id 0.
     */
    public static void notifyOwnedPurchases(@Nullable SoftReference<BillingCallbacks> callbackRef,
                                            @NonNull List<String> productIds) {
        if (productIds.contains("xic.android.remove.ads")) {
            AnalyticsTracker.record(XicApp.instance, "UserRecord", new Object[]{"removeAds", Boolean.TRUE});
        }
        if (callbackRef == null) {
            return;
        }
        BillingCallbacks callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        ListCallbackRunnable runnable = new ListCallbackRunnable(callback, productIds, 0);
        mainHandler.post(runnable);
    }

    /**
     * Same steps as notifyOwnedPurchases, except that id 1 routes the list to
     * onAcknowledgedPurchases.
     */
    public static void notifyAcknowledgedPurchases(@Nullable SoftReference<BillingCallbacks> callbackRef,
                                                   @NonNull List<String> productIds) {
        if (productIds.contains("xic.android.remove.ads")) {
            AnalyticsTracker.record(XicApp.instance, "UserRecord", new Object[]{"removeAds", Boolean.TRUE});
        }
        if (callbackRef == null) {
            return;
        }
        BillingCallbacks callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        ListCallbackRunnable runnable = new ListCallbackRunnable(callback, productIds, 1);
        mainHandler.post(runnable);
    }

    /**
     * Posts IndexedRunnable 10 unconditionally, then onDisconnected (id 4) if a receiver is still
     * reachable. Unlike disconnect, it does not end the client connection.
     */
    public static void notifyDisconnected(@Nullable SoftReference<BillingCallbacks> callbackRef) {
        mainHandler.post(new runnables.IndexedRunnable(10));
        if (callbackRef == null) {
            return;
        }
        BillingCallbacks callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        mainHandler.post(new CallbackRunnable(callback, 4));
    }
}
