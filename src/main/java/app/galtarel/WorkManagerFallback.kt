/*
 * Checks whether WorkManager can be started and reports a missing initializer as a single
 * diagnostic event. reportIfMissing runs the check once per instance, using a volatile flag
 * checked again under a lock, caches the resulting reason pair and hands it to reportEvent, whose
 * atomic flag allows one send. The check looks for stripped constructors by reflection first, then
 * reads the startup provider's meta data, and calls WorkManager only when the expected initializer
 * entry is absent.
 */
package app.galtarel

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import ads4.ContextProvider
import ads.internal.SessionRepository
import androidx.work.OverwritingInputMerger
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.ads3.AdEventSink
import com.unity3d.ads.core.domain.work.DiagnosticEventJob
import com.unity3d.ads.core.domain.work.OperativeEventJob
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Detects when WorkManager's startup initializer is missing and reports it once as a diagnostic event.
 */
class WorkManagerFallback(
    private val contextProvider: ContextProvider,
    private val sessionRepository: SessionRepository,
    private val sendDiagnosticEvent: AdEventSink,
    private val findStrippedConstructor: () -> String? = Companion::findStrippedConstructor,
    private val canGetWorkManager: (Context) -> Boolean = { context ->
        runCatching { WorkManager.getInstance(context) }.isSuccess
    },
) {

    // Written after cachedResult, so a thread that reads true without the lock also sees the
    // cached pair.
    @Volatile
    private var initialized = false

    // Null both before the check and when the check found nothing; initialized tells the two
    // apart.
    private var cachedResult: Pair<String, String?>? = null

    private val lock = Any()
    private val reported = AtomicBoolean(false)

    /**
     * Returns the reason and its debug detail when WorkManager's initializer is missing, or null when the
     * initializer entry is present or WorkManager can be obtained.
     */
    fun checkWorkManagerInitializer(context: Context): Pair<String, String?>? {
        // A stripped constructor returns early with the class name as debug detail, before any
        // package manager lookup.
        findStrippedConstructor()?.let { constructorName ->
            return "constructor_stripped" to constructorName
        }
        // fetch provider meta data for WorkManager's initializer
        val metaData = runCatching {
            val provider = ComponentName(
                context.packageName,
                "androidx.startup.InitializationProvider"
            )
            val providerInfo = context.packageManager.getProviderInfo(
                provider,
                PackageManager.GET_META_DATA
            )
            providerInfo.metaData
        }

        // check WorkManager's initializer indicator meta data presence
        if (metaData.getOrNull()?.getString(WORK_MANAGER_INITIALIZER) == WORK_MANAGER_INITIALIZER_KNOWN_VALUE) {
            return null
        }

        // Even without the entry, a WorkManager instance that can be obtained means nothing is
        // reported.
        if (canGetWorkManager(context)) {
            return null
        }

        val error = metaData.exceptionOrNull()
        // Example: a bundle whose initializer key holds "other" gives "initializer_value:other"; a
        // bundle without that key, where keys b and a hold "androidx.startup", gives
        // "initializer_removed:a,b".
        val reasonDebug = if (error == null) {
            val bundle = metaData.getOrNull()
            val value = bundle?.getString(WORK_MANAGER_INITIALIZER)
            when {
                bundle == null -> "initializer_removed"
                value != null -> "initializer_value:$value"
                else -> {
                    val removed = bundle.keySet()
                        .filter { key ->
                            bundle.getString(key) == WORK_MANAGER_INITIALIZER_KNOWN_VALUE
                        }
                        .sorted()
                    if (removed.isNotEmpty()) {
                        "initializer_removed:${removed.joinToString(",")}"
                    } else {
                        "initializer_removed"
                    }
                }
            }
        } else if (error is PackageManager.NameNotFoundException) {
            "provider_missing"
        } else {
            // Any other lookup failure still reports initializer_missing, only without debug
            // detail.
            null
        }
        return "initializer_missing" to reasonDebug
    }

    fun reportIfMissing(): Boolean {
        val appContext = contextProvider.context()
        // With the setting off or no context, null is returned without caching, so a later call
        // can still run the check.
        val result = if (sessionRepository.configuration.isWorkManagerFallbackEnabled && appContext != null) {
            if (initialized) {
                cachedResult
            } else {
                synchronized(lock) {
                    if (!initialized) {
                        // LinkageError, which includes NoClassDefFoundError, is caught when the
                        // referenced classes cannot be linked and becomes workmanager_missing with
                        // the formatted error.
                        cachedResult = try {
                            checkWorkManagerInitializer(appContext)
                        } catch (e: LinkageError) {
                            "workmanager_missing" to e.formatThrowable()
                        }
                        initialized = true
                    }
                    cachedResult
                }
            }
        } else {
            null
        }

        result?.let { (reason, reasonDebug) ->
            reportEvent(reason, reasonDebug)
        }

        // True whenever a reason was found, even when reportEvent skipped sending because an event
        // had already gone out.
        return result != null
    }

    fun reportEvent(reason: String, reasonDebug: String?) {
        // compareAndSet lets only the first caller across all threads proceed; every later call
        // returns without sending.
        if (!reported.compareAndSet(false, true)) {
            return
        }

        val args = buildMap {
            put("reason", reason)
            // reason_debug is left out of the tags when null.
            reasonDebug?.let { put("reason_debug", it) }
            // A null game id is sent as an empty string rather than omitted.
            put("game_id", sessionRepository.gameId.orEmpty())
        }

        sendDiagnosticEvent("native_workmanager_fallback", tags = args)
    }

    companion object {
        /**
         * The meta-data key and value that androidx.startup registers for WorkManager's
         * initializer under its provider.
         */
        private const val WORK_MANAGER_INITIALIZER = "androidx.work.WorkManagerInitializer"
        private const val WORK_MANAGER_INITIALIZER_KNOWN_VALUE = "androidx.startup"

        /**
         * Returns the name of the first class whose expected constructor cannot be found, or null when all are present.
         */
        internal fun findStrippedConstructor(
            constructors: List<Pair<Class<*>, Array<Class<*>>>> = listOf(
                OverwritingInputMerger::class.java to emptyArray<Class<*>>(),
                OperativeEventJob::class.java to arrayOf<Class<*>>(
                    Context::class.java,
                    WorkerParameters::class.java
                ),
                DiagnosticEventJob::class.java to arrayOf<Class<*>>(
                    Context::class.java,
                    WorkerParameters::class.java
                ),
            )
        ): String? = constructors.firstOrNull { (type, parameterTypes) ->
            runCatching { type.getDeclaredConstructor(*parameterTypes) }.isFailure
        }?.first?.name

        /**
         * Example: an error of class X with message "m" gives "X: m"; with a null message only "X"
         * remains.
         */
        fun Throwable.formatThrowable() = listOfNotNull(this.javaClass.name, message).joinToString(": ")
    }
}
