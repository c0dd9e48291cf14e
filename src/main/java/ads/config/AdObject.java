/*
 * Keeps one ad's fixed identity beside the state that changes while it loads and shows.
 */
package ads.config;

import ads.proto.ClientInfo2;
import android.app.Activity;
import com.google.protobuf.ByteString;
import java.lang.ref.WeakReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** One loaded ad: its ids, type, player and the events it went through. */
public final class AdObject {
    public final ByteString id;
    public final String placementId;
    public final String mediationAdUnitId;
    public final ClientInfo2 adType;
    /**
     * The flow starts at null and is untyped, so collectors must cast and allow for null.
     */
    public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
    /**
     * volatile, so a value set on one thread is seen by readers on others.
     */
    public volatile AdPlayer bridge;
    public volatile Object showConfiguration;
    public volatile String customReward;
    /**
     * Held weakly, so the ad does not keep a finished activity from being collected.
     */
    public volatile WeakReference<Activity> activityRef;

    public AdObject(ByteString id, String placementId, String mediationAdUnitId, ClientInfo2 adType) {
        this.id = id;
        this.placementId = placementId;
        this.mediationAdUnitId = mediationAdUnitId;
        this.adType = adType;
    }
}
