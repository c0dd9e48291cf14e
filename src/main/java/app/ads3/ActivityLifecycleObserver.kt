package app.ads3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging.Logger2
import ads4.AppContext
import app.context.ContextProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

internal class ActivityLifecycleObserver(
    private val _contextProvider: ContextProvider,
    private val _logger: Logger2
) {
    /**
     * Returns a flow backed by activity lifecycle callbacks registered on the application.
     * The callbacks are unregistered when the flow is closed, and the flow is buffered without limit.
     *
     * @return The buffered [Flow] of [ActivityHolder] items, or null if the application
     * context is not an [Application].
     */
    fun observeActivityLifecycle(): Flow<ActivityHolder>? {
        // Returns null instead of registering when the app context is not an Application.
        val context = AppContext.appContext
        val application =
            context as? Application ?: return null

        // The buffer is unlimited, so a slow collector never suspends the producer and no state is
        // dropped.
        return callbackFlow<ActivityHolder> {
            val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) = Unit

                override fun onActivityStarted(activity: Activity) = Unit

                override fun onActivityResumed(activity: Activity) = Unit

                override fun onActivityPaused(activity: Activity) = Unit

                override fun onActivityStopped(activity: Activity) = Unit

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) = Unit

                override fun onActivityDestroyed(activity: Activity) = Unit
            }

            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

            // awaitClose keeps the flow open until the collector cancels. Unregistering here stops
            // the application from holding the callbacks after collection ends.
            awaitClose {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            }
        }.buffer(Channel.UNLIMITED)
    }
}
