/*
 * Runs a deferred send for a DeferredPostTask's RequestState, unless that state has already been
 * closed. If send throws anything, it posts a ConfigErrorEvent when a config is present, stores
 * the root cause's text in the state's errors map under the owner's name, and reports the error.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import config.ConfigHolder;

import java.util.HashMap;

public final class LoadFailureTask extends BaseTask {
    public final DeferredPostTask owner;
    public final String url;

    public LoadFailureTask(DeferredPostTask deferredPostTask, String url) {
        this.owner = deferredPostTask;
        this.url = url;
    }

    @Override
    public final void run() {
        // A closed state means the request is finished, so the task returns without logging or
        // sending.
        if (this.owner.state.closed.get()) {

            return;
        }

        DebugLog.logDebugForced(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.url);
        try {
            DeferredPostTask deferredPostTask = this.owner;
            deferredPostTask.state.send(deferredPostTask.context, deferredPostTask.name, this.url, deferredPostTask.callbacks, deferredPostTask.next);
        } catch (Throwable error) {

            ConfigHolder config = this.owner.state.config;

            if (config != null) {
                MainThreadPoster.postCallback(new ConfigErrorEvent(config, this.url, ErrorLevel.DEFAULT));
            }
            RequestState manager = this.owner.state;
            HashMap<String, String> errors;
            synchronized (manager) {
                errors = manager.errors;
            }
            String name = this.owner.name;
            Throwable rootCause = error;
            // Walks to the innermost cause. For example, a RuntimeException wrapping an
            // IOException records the IOException's toString.
            while (rootCause.getCause() != null) {
                rootCause = rootCause.getCause();

            }
            // A second failure under the same name overwrites the earlier entry.
            errors.put(name, rootCause.toString());
            ArgUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.url, error, true, true, true);
        }
    }
}
