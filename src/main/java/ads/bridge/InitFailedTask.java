/*
 * Reports an SDK init failure to every registered listener, passing the same error and message to
 * each one.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Set;

import org.json.JSONException;

public final class InitFailedTask extends BaseTask {
    public final Set listeners;
    public final ISAdQualityInitError error;
    public final String message;

    public InitFailedTask(Set listeners, ISAdQualityInitError error, String message) {
        this.listeners = listeners;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() throws JSONException {
        Set set = this.listeners;
        for (ISAdQualityInitListener l : (Set<ISAdQualityInitListener>) set) {
            // Null entries in the set are skipped rather than breaking the loop.
            if (l != null) {
                l.adQualitySdkInitFailed(this.error, this.message);
            }
        }
        // Clearing after notifying empties the shared set, so these listeners are not told again
        // by a later pass over it.
        set.clear();
    }
}
