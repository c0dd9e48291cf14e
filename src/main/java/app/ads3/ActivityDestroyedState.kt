package app.ads3

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The WeakReference does not keep the destroyed activity alive.
 */
internal data class ActivityDestroyedState(
    override val activity: WeakReference<Activity>
) : ActivityState {
    override fun toString(): String = "Destroyed(activity=$activity)"
}
