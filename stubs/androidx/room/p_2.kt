// Stand-in for the obfuscated p_2 that the activity lifecycle dispatcher calls: hands a lifecycle state to its flow's producer.
package androidx.room

import app.ads3.ActivityLifecycleObserver
import scopes.EventScope

object p_2 {
    @JvmStatic
    internal fun j(scope: EventScope, observer: ActivityLifecycleObserver, state: Any) {
        scope.trySend(state)
    }
}
