/*
 * Pause record that holds its activity weakly, so storing the record does not keep the activity
 * alive.
 */
package app.ads3

import android.app.Activity
import java.lang.ref.WeakReference

internal data class ActivityPausedState(
    private val activity: WeakReference<Activity>
) : ActivityHolder {
    override fun getActivity(): WeakReference<Activity> = activity

    override fun toString(): String = "Paused(activity=$activity)"
}
