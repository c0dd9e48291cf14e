/*
 * Holds a weak activity reference plus an optional Bundle as the saved-instance-state variant of
 * ActivityHolder; equality needs the same WeakReference object and equal bundles.
 */
package app.ads3

import android.os.Bundle

import java.lang.ref.WeakReference

public class SavedActivityState(
    private val activity: WeakReference<*>,
    public val bundle: Bundle?,
) : ActivityHolder {
    override fun getActivity(): WeakReference<*> = activity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedActivityState) return false
        if (activity != other.activity) return false
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = activity.hashCode()
        // A null bundle adds 0, so the hash is then just 31 times the reference's hash.
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SaveInstanceState(activity=$activity, bundle=$bundle)"
    }
}
