/*
 * When a registered callback's process dies, the Int cookie it was registered with is removed from
 * the service's c.
 */
package androidx.room

import android.os.RemoteCallbackList

class t_2(val service: MultiInstanceInvalidationService) : RemoteCallbackList<f_2>() {

    override fun onCallbackDied(callback: f_2, cookie: Any) {
        val id = cookie as Int
        service.c.remove(id)
    }
}
