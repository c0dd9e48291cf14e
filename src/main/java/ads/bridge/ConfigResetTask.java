/*
 * Marks as inactive the session tracker that is reachable from a mediation state. It walks
 * owner.delegate to its controller, then follows the controller's link reference to the tracker,
 * and writes the flag while holding the tracker's lock.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.ads.AdController;
import ads.core.DelegateHolder;
import ads.core.Reference;
import mediation.MediationState;

public final class ConfigResetTask extends BaseTask {
    public final DelegateHolder owner;

    public ConfigResetTask(DelegateHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        AdController controller = (AdController) ((MediationState) this.owner.delegate).controller;
        StringFog.decrypt("", "");
        SessionTracker tracker = (SessionTracker) ((Reference) controller.link).target;
        String trackerName = SessionTracker.name;
        synchronized (tracker) {
            tracker.active = false;
        }
    }
}
