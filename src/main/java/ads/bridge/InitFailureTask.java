/*
 * Reports an init failure to the listener held by the owner's init notifier, choosing the error
 * from the state it finds.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * Report InitFailure
 */
public final class InitFailureTask extends BaseTask {
    public final ConfigStore2 owner;

    public InitFailureTask(ConfigStore2 configStore2) {
        owner = configStore2;
    }

    @Override
    public final void execute() {
        NetworkMonitor monitor;
        // Only reading the monitor reference happens under the owner's lock; the connectivity
        // check runs outside it.
        synchronized (owner) {
            monitor = owner.networkMonitor;
        }
        // A lost connection takes precedence over config not yet loaded. At most one failure is
        // reported per run, and none when both checks pass.
        if (!monitor.connectivity.isConnected()) {
            InitCallbackNotifier notifier = ((AdHolder) owner.components.value).module.initNotifier;
            notifier.notifyFailure(notifier.listener, ISAdQualityInitError.NO_NETWORK_CONNECTION, StringFog.decrypt("", ""));
            return;
        }
        if (!owner.isConfigLoaded()) {
            InitCallbackNotifier notifier = ((AdHolder) owner.components.value).module.initNotifier;
            notifier.notifyFailure(notifier.listener, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, StringFog.decrypt("", ""));
        }
    }
}
