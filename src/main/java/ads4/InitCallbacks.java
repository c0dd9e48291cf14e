/*
 * Process-wide holder for the initialization state and for the listeners waiting for it to end.
 * The two listener sets and the atomic state are static and shared; nothing here notifies
 * listeners or changes the state, so callers do both.
 */
package ads4;

import com.unity3d.ads.UnityAds;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** Listeners waiting for the SDK's initialization to end, and its state (an AdapterConstants value). */
public final class InitCallbacks {
    public interface InitializationListener {
        void onInitializationComplete();

        void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
    }

    public interface ResultListener {
        void onSuccess();

        void onFailed(int errorCode, String message);
    }

    /**
     * LinkedHashSet keeps listeners in the order they were added and drops duplicates, but it has
     * no locking of its own, unlike state.
     */
    public static final Set<InitializationListener> listeners = new LinkedHashSet<>();
    public static final Set<ResultListener> unityListeners = new LinkedHashSet<>();
    public static final AtomicInteger state = new AtomicInteger(AdapterConstants.NOT_INITIALIZED);

    private InitCallbacks() {
    }
}
