/*
 * Destruction record that holds the activity only weakly, so storing it never keeps the activity
 * alive.
 */
package app.ads3

import android.app.Activity
import java.lang.ref.WeakReference

internal data class ActivityDestroyedState(
    private val activity: WeakReference<Activity>
) : ActivityHolder {
    override fun getActivity(): WeakReference<Activity> = activity

    override fun toString(): String = "Destroyed(activity=$activity)"
}
