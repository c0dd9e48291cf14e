/*
 * Reports WorkManager-related capabilities. It runs two class-presence checks through
 * ClassResolvableChecker, then looks up the startup InitializationProvider in the app's own
 * package. Results are added in that fixed order, each only when its check passes, so the list can
 * be empty, and every call repeats all three checks.
 */
package app.capability

import android.content.ComponentName
import ads4.ContextProvider
import ads.proto.Capability

class WorkCapabilityDetector(
    private val contextProvider: ContextProvider,
) : CapabilitySource {
    private val classPresenceCheck: (String) -> Boolean = ClassResolvableCheckerTwo.instance

    override fun invoke(): List<Capability> =
        buildList {
            if (classPresenceCheck("androidx.work.WorkManager")) {
                add(Capability.CAPABILITY_WORK_MANAGER)
            }

            if (classPresenceCheck("androidx.work.impl.WorkDatabase_Impl")) {
                add(Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL)
            }

            val context = contextProvider.appContext
            // A null context counts as absent, and so does getProviderInfo throwing because the
            // provider is not declared; flags 0 requests no extra metadata.
            val isInitializationProviderPresent =
                context
                    ?.let {
                        runCatching {
                            it.packageManager.getProviderInfo(
                                ComponentName(it.packageName, "androidx.startup.InitializationProvider"),
                                0,
                            )
                        }.isSuccess
                    } ?: false
            if (isInitializationProviderPresent) {
                add(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER)
            }
        }
}
