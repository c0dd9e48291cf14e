/*
 * Builds or fetches one object chosen by the index fixed at construction, so one class can serve
 * as many different zero-argument suppliers. Each invoke runs the selected branch again. Indices
 * 13 to 20 and 24 to 28 construct a new object on every call, and indices 15 to 19 also start a
 * new named worker thread each time. Indices 1 to 3 do reflective lookups inside runCatching, so a
 * missing class or method yields null instead of an exception. Any index outside 0 to 28 falls
 * through to Dispatchers.Default.
 */
package app.background

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.Handler
import app.ads3.EmptyAdHandler
import app.ads3.EmptyAdListener
import app.ads3.HandleInvocationsFromAdViewer
import app.lifecycle2.AnalyticsHolder
import ads.core.LoggingThreadPoolExecutor
import ads.core.Scheduler
import ads.core.WorkerThread
import executor.ExecutorWrapper
import com.chartboost.sdk.impl.y3_2
import com.chartboost.sdk.internal.Model.openrtb26.BidRequest
import com.chartboost.sdk.internal.Model.openrtb26.BrandVersion
import com.chartboost.sdk.internal.Model.openrtb26.Regs
import com.chartboost.sdk.internal.Model.openrtb26.StructuredUserAgent
import com.chartboost.sdk.internal.Model.openrtb26.Video
import com.chartboost.sdk.internal.clickthrough.b_2
import com.chartboost.sdk.internal.vast.CandidateData
import com.chartboost.sdk.internal.vast.ExclusionReason
import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService
import kotlinx.coroutines.Dispatchers
import platform.PlatformState
import sqlite.ReflectionCache
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

class IndexedFactory(
    @JvmField val indexed: Int
    ) :Function0<Any?> {

    /**
     * Accepts a second argument and drops it; only indexed affects behaviour.
     */
    constructor(indexed: Int, ignored: Any?) : this(indexed)

    override fun invoke(): Any? {
        when(indexed){
            0->{
                return y3_2.a()
            }
            1->{
                return runCatching {
                    // Returns the Class object when the class is on the classpath;
                    // ClassNotFoundException is swallowed and the branch returns null.
                    Class.forName("com.tapjoy.Tapjoy")
                }.getOrNull()
            }
            2->{
                return runCatching {
                    // getThreadSession is not public, so isAccessible must be set before it can be
                    // invoked; if the lookup or the access change fails, the branch returns null.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply { isAccessible = true }
                }.getOrNull()
            }
            3->{
                return runCatching {
                    // Looks up a four-argument beginTransaction on whatever type the cached method
                    // returns; a null cached value and a missing method both yield null.
                    ReflectionCache.beginTransactionMethod.value?.returnType?.getDeclaredMethod("beginTransaction", Int::class.javaPrimitiveType, SQLiteTransactionListener::class.java, Int::class.javaPrimitiveType, CancellationSignal::class.java)
                }.getOrNull()
            }
            4->{
                return BidRequest.a()
            }
            5->{
                return BrandVersion.a()
            }
            6->{
                return Regs.a()
            }
            7->{
                return StructuredUserAgent.a()
            }
            8->{
                return Video.a()
            }
            9->{
                return b_2.a()
            }
            10->{
                return CandidateData.a()
            }
            11->{
                return ExclusionReason.f()
            }
            12->{
                return VideoRepositoryDownloadService.a()
            }
            13->{
                val atomicReference = AtomicReference<Future<*>>()
                // The same AtomicReference goes to both the executor's second argument and the
                // wrapper, so both see any Future stored in it.
                val w0 = LoggingThreadPoolExecutor(1,com.mbridge.msdk.config.component.asy.b_2(1,atomicReference))
                return ExecutorWrapper(atomicReference,w0)
            }
            14->{
                return Scheduler()
            }
            15->{
                // start must come before createHandler; each invocation creates and starts a
                // separate thread.
                val thread = WorkerThread("IronSourceInitiatorHandler")
                thread.start()
                thread.createHandler()
                // Returns a Handler bound to the new thread's Looper rather than the thread
                // itself, unlike the four branches that follow.
                return Handler(thread.getLooper())
            }
            16->{
                val thread = WorkerThread("managersThread")
                thread.start()
                thread.createHandler()
                return thread
            }
            17->{
                val thread = WorkerThread("mediationBackground")
                thread.start()
                thread.createHandler()
                return thread
            }
            18->{
                val thread = WorkerThread("adapterBackground")
                thread.start()
                thread.createHandler()
                return thread
            }
            19->{
                val thread = WorkerThread("publisher-callbacks")
                thread.start()
                thread.createHandler()
                return thread
            }
            20->{
                // Three is the only argument passed, and each call builds a separate executor.
                return LoggingThreadPoolExecutor(3)
            }
            21->{
                return com.chartboost.sdk.tracking.g_2.c_2.a()
            }
            22->{
                // Returned boxed as a Long millisecond timestamp taken at the moment of each call.
                return System.currentTimeMillis()
            }
            23->{
                return Dispatchers.Main
            }
            24->{
                return HandleInvocationsFromAdViewer()
            }
            25->{
                return AnalyticsHolder()
            }
            26->{
                return EmptyAdHandler()
            }
            27->{
                return PlatformState()
            }
            28->{
                return EmptyAdListener()
            }
            else->{
                return Dispatchers.Default
            }
        }
    }
}
