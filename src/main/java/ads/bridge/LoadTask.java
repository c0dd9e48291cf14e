/*
 * Runs a network load for a FileEntryStore request once the shared ConnectivityState is ready, and
 * hands the outcome to a ResponseHandler. If the state is not ready, the task adds itself, wrapped
 * in a PendingCallback, to that state's pending list instead of running. Once the factory returns,
 * a success or code report task is posted through Dispatcher, while an exception goes straight to
 * onFailure on the current thread.
 */
package ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.gz;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class LoadTask extends BaseTask {

    public final ResponseHandler callback;
    public final FileEntryStore request;
    public final ConnectivityState adapterHost;

    public LoadTask(ConnectivityState connectivity, ResponseHandler responseHandler, FileEntryStore fileEntryStore) {
        this.adapterHost = connectivity;
        this.callback = responseHandler;
        this.request = fileEntryStore;
    }

    @Override
    public final void execute() {
        ResponseHandler callback = this.callback;
        FileEntryStore request = this.request;
        boolean isReady;
        // The ready flag lives in the TaskLock and is read under it, the same lock that guards the
        // pending list.
        TaskLock adapterLock = adapterHost.lock;
        synchronized (adapterLock) {
            isReady = adapterLock.ready;
        }
        // A task that is not ready is queued, not dropped, and execute returns without touching
        // the callback.
        if (!isReady) {
            enqueueCallback(callback, request);
            return;
        }
        try {
            // The FileEntryStore fields are cast to the types the factory expects, so a store
            // built with other types fails here and ends in onFailure.
            gz result = AdResultFactory.create((JSONObject) request.entries, (String) request.extra, (StoreActionRunnable) request.source, (Context) request.output, request.dirty);
            if (result == null) {
                // A null result is still posted, as a CodeReportTask, so the handler hears of the
                // outcome.
                Dispatcher.post(new CodeReportTask(result, callback));
            } else {
                String resultValue = (String) result.b;
                DebugLog.logDebug(StringFog.decrypt("", ""), StringFog.decrypt("", "") + resultValue);
                Dispatcher.post(new SuccessTask(result, callback));
            }
        } catch (Exception e) {
            // A failure that comes before any result is reported with a null first argument and
            // the exception's localized message after a decoded prefix.
            callback.onFailure(null, StringFog.decrypt("", "") + e.getLocalizedMessage());
        }
    }

    public final void enqueueCallback(ResponseHandler callback, FileEntryStore request) {
        TaskLock adapterLock = adapterHost.lock;
        // The PendingCallback keeps this task, the handler and the request so that the same work
        // can run again later.
        PendingCallback pendingCallback = new PendingCallback(this, callback, request, 1);
        synchronized (adapterLock) {
            adapterLock.pendingTasks.add(pendingCallback);
        }
    }
}
