/*
 * Wraps a result delegate. Successes pass straight through to it. Failures are forwarded first,
 * and then a lastReferencedTime stamp is written into the shared JSON store under the name of the
 * cache entry.
 */
package ads.core;

import adunits.ConfigHolder;
import bridge.ResultDelegate;
import dispatch.DataStore;
import init.InitError;
import app.logging.LogTag;
import org.json.JSONObject;
import reporting.LogSink;

public final class CacheEntryRecorder implements ResultListener2 {
    public final ConfigHolder storage;
    public final ResultDelegate listener;

    public CacheEntryRecorder(ConfigHolder storage, ResultDelegate listener) {
        this.storage = storage;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(CacheEntry cacheEntry, InitError initResponse) {
        listener.onSuccess(cacheEntry, initResponse);
    }

    @Override
    public final void onError(CacheEntry cacheEntry) {
        // The delegate hears about the failure before the store is touched, so a problem while
        // writing below never keeps the error from reaching it.
        listener.onError(cacheEntry);

        try {
            JSONObject loadStateData = new TimestampJsonObject();
            loadStateData.put("lastReferencedTime", System.currentTimeMillis());

            DataStore lockedJsonStorage = (DataStore) storage.store;
            String filename = cacheEntry.getName();
            // The read, update and write happen under the store's lock, so recorders that lock the
            // same store cannot overwrite each other's entries; any earlier record with the same
            // name is replaced.
            synchronized (lockedJsonStorage) {
                JSONObject loadState = lockedJsonStorage.read();
                loadState.put(filename, loadStateData);
                lockedJsonStorage.write(loadState);
            }
        } catch (Exception runtimeException) {
            LogSink l = AdLogging.logger;
            l.logException(runtimeException);
            LogTag.INTERNAL.logWarning(runtimeException.toString());
        }
    }
}
