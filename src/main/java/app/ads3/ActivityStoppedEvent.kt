/*
 * The activity is held weakly, so getActivity().get() can return null once the activity is
 * collected.
 */
package app.ads3

import android.app.Activity
import java.lang.ref.WeakReference

internal data class ActivityStoppedEvent(
    private val activity: WeakReference<Activity>
) : ActivityHolder {
    override fun getActivity(): WeakReference<Activity> = activity

    override fun toString(): String = "Stopped(activity=$activity)"
}
