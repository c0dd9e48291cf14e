/*
 * Acts either as a task continuation that turns two finished installation tasks into a realtime
 * connection, or as a billing listener that routes purchase updates to BillingManager. Neither
 * method checks kind: each casts first, second and third to its own types, so only the matching
 * kind works.
 */
package callbacks;

import app.billing3.BillingCallbacks;
import app.billing3.BillingManager;
import app.billing3.CallbackRunnable;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import fetch.HttpFetchTask;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Set;

/**
 * Kind 16: after the installation auth token (second) and id (third) tasks, opens the realtime
 * connection of the client (first). Kind 18: hands a purchase update to the billing manager (first)
 * for the product ids (second) and callbacks (third).
 */
public final class Progress implements Continuation<Object, Task<Object>>, PurchasesUpdatedListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public Progress(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The incoming task is never read; only the two tasks given at construction decide the result.
     * The token task is checked first, so when both tasks failed, the token error is the one
     * reported.
     */
    @Override
    public Task<Object> then(Task<Object> task) {
        Task<?> tokenTask = (Task<?>) second;
        Task<?> idTask = (Task<?>) third;
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IOException(
                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                    tokenTask.getException()));
        }
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IOException(
                    "Firebase Installations failed to get installation ID for config update listener connection.",
                    idTask.getException()));
        }
        // An IOException from opening the connection becomes a failed task rather than escaping
        // then, so steps chained on the result see it as a task failure.
        try {
            return Tasks.forResult(((HttpFetchTask) first).createRealtimeConnection());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        BillingManager manager = (BillingManager) first;
        Set<String> productIds = (Set<String>) second;
        SoftReference<BillingCallbacks> callbackRef = (SoftReference<BillingCallbacks>) third;
        int code = billingResult.getResponseCode();
        // A code of OK with a null list skips this branch. It ends in the failure path below and
        // posts callback 1.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // A purchase goes to handlePurchase once if any of its products is in productIds.
                // The break stops a purchase whose products a and b are both wanted from being
                // handled twice.
                for (String product : purchase.getProducts()) {
                    if (productIds.contains(product)) {
                        manager.handlePurchase(callbackRef, purchase, false);
                        break;
                    }
                }
            }
            return;
        }
        // A cancelled flow is reported as such (callback 0); any other failure leaves the purchase
        // state unknown.
        if (callbackRef == null) {
            return;
        }
        // The soft reference may have been cleared, in which case no callback is told.
        BillingCallbacks callback = callbackRef.get();
        if (callback != null) {
            // The callback is posted to BillingManager.mainHandler, so it runs on that handler's
            // thread.
            BillingManager.mainHandler.post(new CallbackRunnable(callback,
                    code == BillingClient.BillingResponseCode.USER_CANCELED ? 0 : 1));
        }
    }
}
