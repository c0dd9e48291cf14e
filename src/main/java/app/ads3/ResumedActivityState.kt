/*
 * Wraps a weak activity reference as the resumed variant of ActivityHolder; equality and hash use
 * the WeakReference object itself, whose equals is identity, not the referenced activity.
 */
package app.ads3

import java.lang.ref.WeakReference

public class ResumedActivityState(private val activity: WeakReference<*>) : ActivityHolder {
    override fun getActivity(): WeakReference<*> = activity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResumedActivityState) return false
        if (activity != other.activity) return false
        return true
    }

    override fun hashCode(): Int {
        return activity.hashCode()
    }

    override fun toString(): String {
        return "Resumed(activity=$activity)"
    }
}
