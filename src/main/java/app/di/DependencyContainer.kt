/*
 * On first access, the object builds one activity tracker, one event sink and one constants object
 * and registers each of them in the shared registry, so those registrations hand back the same
 * instances. The tracker is hooked to activity lifecycle callbacks only if an application is
 * already known at that moment.
 */
package app.di

import ads4.AppContext
import app.ads3.AdEventSink
import app.lifecycle2.ActivityTracker
import app.services.AdConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import services.DefaultServiceLocator

/** The SDK's service registry, with the services of the show path registered in it. */
object DependencyContainer {
    @JvmField
    val registry: DefaultServiceLocator.Registry = DefaultServiceLocator.registry

    init {
        val tracker = ActivityTracker()
        // With no application yet, the tracker is never registered, and getCurrentActivity keeps
        // returning null.
        AppContext.application?.registerActivityLifecycleCallbacks(tracker)
        val eventSink = AdEventSink()
        val adConstants = AdConstants()
        // Unlike the entries below, this lambda builds a new Default-dispatcher scope each time it
        // is invoked.
        registry.register("show_scope", CoroutineScope::class.java) { CoroutineScope(Dispatchers.Default) }
        registry.register("", ActivityTracker::class.java) { tracker }
        registry.register("", AdEventSink::class.java) { eventSink }
        registry.register("", AdConstants::class.java) { adConstants }
    }
}
