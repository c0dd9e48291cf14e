/*
 * Adapts Android's activity lifecycle callbacks to one of three behaviours chosen by kind. With
 * kind 1, each callback wraps the activity in a WeakReference inside a matching state or event
 * object and passes it to p_2.j with the EventScope host and the observer. Kind 0 reacts only to
 * resumes, and every other kind reacts only when the host Activity itself resumes or is destroyed.
 * Host and handler are cast inside each callback, so a mismatched pair fails with
 * ClassCastException when a callback fires, not at construction.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import androidx.room.p_2
import app.ads3.ActivityCreatedState
import app.ads3.ActivityDestroyedState
import app.ads3.ActivityLifecycleObserver
import app.ads3.ActivityPausedState
import app.ads3.ActivityStartedEvent
import app.ads3.ActivityStoppedEvent
import app.ads3.ResumedActivityState
import app.ads3.SavedActivityState
import io.beldato.xiconchanger.XicApp
import tracking.ActivityTracker
import java.lang.ref.WeakReference
import scopes.EventScope

/**
 * Multi-purpose ActivityLifecycleCallbacks adapter. The kind set by the
 * constructor selects what each callback does.
 */
class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    /**
     * Fixed at construction and read by every callback; every value other than 0 and 1 takes the
     * host-Activity path.
     */
    val kind: Int
    /**
     * Its expected type depends on kind: XicApp for 0, EventScope for 1, and the tracked Activity
     * for any other value.
     */
    val host: Any
    /**
     * Cast per kind to AppInitializer, ActivityLifecycleObserver or ActivityTracker.
     */
    val handler: Any

    // kind 0: a resumed activity hands the XicApp host to the AppInitializer handler
    // kind 1: every callback is forwarded as an event to the ActivityLifecycleObserver (EventScope host)
    // any other kind: resuming or destroying the host Activity notifies the ActivityTracker handler
    constructor(kind: Int, wrapper: ContextWrapper, handler: Any) {
        this.kind = kind
        this.handler = handler
        host = wrapper
    }

    internal constructor(host: EventScope, observer: ActivityLifecycleObserver) {
        // Always sets kind 1, so this constructor only builds forwarding dispatchers.
        kind = 1
        this.host = host
        handler = observer
    }

    // ---- Overridden methods ----

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Only kind 1 acts on creation; kind 0, kind 2 and all other kinds do nothing.
        when (kind) {
            0 -> {}
            // The WeakReference means the state object does not by itself keep the Activity from
            // being garbage-collected.
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                ActivityCreatedState(WeakReference(activity), bundle)
            )
            2 -> return
            else -> return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // For kinds other than 0 and 1, the identity check means only the exact host instance
        // triggers untrack. Host is still cast for unrelated activities, so a host that is not an
        // Activity throws.
        when (kind) {
            0 -> {}
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                ActivityDestroyedState(WeakReference(activity))
            )
            else -> if (activity === host as Activity) (handler as ActivityTracker).untrack()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                ActivityPausedState(WeakReference(activity))
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            // Runs on each resume of any activity; nothing here limits it to the first one.
            0 -> (handler as AppInitializer).initialize(host as XicApp)
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                ResumedActivityState(WeakReference(activity))
            )
            else -> if (activity === host as Activity) (handler as ActivityTracker).untrack()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        when (kind) {
            0 -> {}
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                SavedActivityState(WeakReference(activity), bundle)
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                ActivityStartedEvent(WeakReference(activity))
            )
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> {}
            1 -> p_2.j(
                host as EventScope,
                handler as ActivityLifecycleObserver,
                ActivityStoppedEvent(WeakReference(activity))
            )
        }
    }

    // ---- Hook methods (no-op on Dispatcher) ----

    private fun dispatchCreated(activity: Activity, bundle: Bundle) {}
    private fun dispatchSaveState(activity: Activity, bundle: Bundle) {}
    private fun dispatchDestroyed(activity: Activity) {}
    private fun dispatchPaused(activity: Activity) {}
    private fun dispatchPreCreate(activity: Activity) {}
    private fun dispatchEnterWithState(activity: Activity, bundle: Bundle) {}
    private fun dispatchLeaveWithState(activity: Activity, bundle: Bundle) {}
    private fun dispatchStarted(activity: Activity) {}
    private fun dispatchStopped(activity: Activity) {}
    private fun dispatchResumedHook(activity: Activity) {}
    private fun dispatchPreDestroy(activity: Activity) {}
}
