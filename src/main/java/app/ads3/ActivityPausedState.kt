package app.ads3

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The WeakReference does not keep the paused activity alive.
 */
internal data class ActivityPausedState(
    override val activity: WeakReference<Activity>
) : ActivityState {
    override fun toString(): String = "Paused(activity=$activity)"
}
