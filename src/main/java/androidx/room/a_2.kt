/*
 * Runs one of several actions chosen by the integer b, each casting the captured objects c, d and
 * e to the types that action expects. A caller must pair each index with matching argument types,
 * or invoke fails with ClassCastException. Index 0 opens a database through a helper with a guard
 * against re-entry, 1 unregisters a network callback when a flag is set, and 2 records work
 * progress inside a transaction. The remaining indices forward to static helpers, and any index
 * outside 0 to 11 takes the else branch.
 */
package androidx.room

import adsupport.AdHandler
import android.net.ConnectivityManager
import androidx.work.impl.WorkDatabase
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.impl.bh_2
import com.chartboost.sdk.impl.bl
import com.chartboost.sdk.impl.de_2
import com.chartboost.sdk.impl.dj_2
import com.chartboost.sdk.impl.kf_2
import com.chartboost.sdk.impl.ki_2
import com.chartboost.sdk.impl.m1_2
import com.chartboost.sdk.impl.ni_2
import com.chartboost.sdk.impl.of_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.wi_2
import com.google.android.gms.internal.ads.df_2
import com.inmobi.media.l20
import com.inmobi.media.rh0
import com.inmobi.media.s2_2
import constraints.ConstraintsLogging
import core.Callback
import database.SupportOpenHelper
import dbutil.DatabaseCalls
import ads.core.AdapterHelper
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.internal.e0_2
import kotlin.jvm.internal.g0_2
import org.xmlpull.v1.XmlPullParser
import app.capability.LinearBarcodeWriter
import workcore.Data
import workcore.Logger2
import workcore.WorkState
import workmodel.WorkProgress
import workmodel.WorkProgressDao
import workmodel.WorkSpecDao
import app.ads.runtime.WorkProgressUpdater

// Runs the action selected by [b] with the captured objects [c], [d] and [e].
class a_2(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (b) {
            0 -> {
                val outer = c as c0_2
                val startingComponent = d as AdapterHelper
                val factoryId = e as String
                // outer.b is true only while c0_2.a runs below, so a call that re-enters invoke
                // during that step throws here instead of recursing.
                if (outer.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the " +
                                "database instance during initialization? Maybe in one of the " +
                                "callbacks?"
                    )
                }

                val openHelper = (startingComponent.delegate as SupportOpenHelper).open(factoryId)
                // The finally block clears the flag even when c0_2.a throws, so later opens are
                // not wrongly rejected as recursive.
                if (!outer.a) {
                    try {
                        outer.b = true
                        c0_2.a(outer, openHelper)
                    } finally {
                        outer.b = false
                    }
                } else {
                    // synchronous is set to NORMAL when outer.c.g equals f0_2.WRITE_AHEAD_LOGGING
                    // and to FULL otherwise, before c0_2.b and outer.d.d run on the same helper.
                    if (outer.c.g == f0_2.WRITE_AHEAD_LOGGING) {
                        LinearBarcodeWriter.executeSql(openHelper, "PRAGMA synchronous = NORMAL")
                    } else {
                        LinearBarcodeWriter.executeSql(openHelper, "PRAGMA synchronous = FULL")
                    }
                    c0_2.b(openHelper)
                    outer.d.d(openHelper)
                }
                return openHelper
            }
            1 -> {
                val registered = c as e0_2
                val connectivityManager = d as ConnectivityManager
                val networkCallback = e as df_2
                // The callback is unregistered only when registered.b is true; in both cases the
                // result is Unit.
                if (registered.b) {
                    Logger2.get().debug(ConstraintsLogging.TAG, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
                return Unit
            }
            2 -> {
                val updater = c as WorkProgressUpdater
                val id = d as UUID
                val data = e as Data
                val workSpecId = id.toString()
                val tag = WorkProgressUpdater.TAG
                Logger2.get().debug(tag, "Updating progress for $id ($data)")
                val workDatabase: WorkDatabase = updater.workDatabase
                // The lookup, the state check and the write share one transaction.
                // setTransactionSuccessful is reached only if nothing threw, so endTransaction in
                // finally commits on success and rolls back on error.
                workDatabase.beginTransaction()
                try {
                    // A missing spec raises IllegalStateException, which the catch below logs and
                    // rethrows unchanged.
                    val workSpec = (workDatabase.workSpecDao() as WorkSpecDao).getWorkSpec(workSpecId)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals " +
                                    "completion of work by returning an instance of Result."
                        )
                    // Progress is stored only for RUNNING work. Any other state only logs a
                    // warning, yet the transaction is still marked successful.
                    if (workSpec.state == WorkState.RUNNING) {
                        val progress = WorkProgress(workSpecId, data)
                        val progressDao = workDatabase.workProgressDao() as WorkProgressDao
                        DatabaseCalls.perform(progressDao.database, false, true, com.appsflyer.c_2(7, progressDao, progress))
                    } else {
                        Logger2.get().warning(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    workDatabase.setTransactionSuccessful()
                } catch (error: Throwable) {
                    Logger2.get().error(tag, "Error updating Worker progress", error)
                    throw error
                } finally {
                    workDatabase.endTransaction()
                }
                // This branch returns null, while branches 0 and 1 return the opened helper and
                // Unit.
                return null
            }
            // These branches cast the captured objects and return the static helper's result
            // unchanged. Indices 4 and 5 both call rh0.a, and 6 and 7 both call bh_2.a, with the
            // overload picked by the argument types.
            3 -> return com.inmobi.media.e_2.a(c as Function0<*>, d as s2_2, e as l20)
            4 -> return rh0.a(c as XmlPullParser, d as rh0, e as g0_2)
            5 -> return rh0.a(c as XmlPullParser, d as rh0, e as ArrayList<*>)
            6 -> return bh_2.a(c as bh_2, d as q1_2, e as ki_2)
            7 -> return bh_2.a(c as m1_2, d as q1_2, e as de_2)
            8 -> return bl.a(c as of_2, d as bl, e as wi_2)
            9 -> return com.chartboost.sdk.impl.c1.a(c as AdHandler, d as com.chartboost.sdk.impl.c1, e as dj_2)
            10 -> return com.chartboost.sdk.impl.e_2.a(c as AdCallback, d as Ad, e as String)
            11 -> return kf_2.a(c as m1_2, d as ki_2, e as kf_2)
            else -> return ni_2.a(c as Callback, d as ni_2, e as Callback)
        }
    }
}
