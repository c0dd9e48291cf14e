/*
 * Creation record that holds the activity weakly, so it never keeps it alive, plus its nullable
 * saved-state bundle.
 */
package app.ads3

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

internal data class ActivityCreatedState(
    private val activity: WeakReference<Activity>,
    val bundle: Bundle?
) : ActivityHolder {
    override fun getActivity(): WeakReference<Activity> = activity

    override fun toString(): String = "Created(activity=$activity, bundle=$bundle)"
}
