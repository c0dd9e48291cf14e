/*
 * Dispatches on classId to one branch that produces a value. Most branches cast the stored target
 * to the type they expect and forward it to a static helper, so a target of the wrong type fails
 * with ClassCastException at the cast. The remaining branches do other work: they assemble a
 * deduplicated capability list from a registry, read an optional SDK version by reflection, open a
 * configured database helper, or return Dispatchers.IO. Any other classId returns the WorkManager
 * instance for the application context.
 */
package app.background

import androidx.work.WorkManager
import ads.core.DelegateHolder
import ads.proto.CapabilityList
import ads.proto.ItemsBuilder
import app.capability.CheckerRegistry
import app.events.EventHub
import com.chartboost.sdk.impl.a8_2
import com.chartboost.sdk.impl.ag_2
import com.chartboost.sdk.impl.bh_2
import com.chartboost.sdk.impl.bl
import com.chartboost.sdk.impl.f4_2
import com.chartboost.sdk.impl.f_2
import com.chartboost.sdk.impl.he_2
import com.chartboost.sdk.impl.hl
import com.chartboost.sdk.impl.i2_2
import com.chartboost.sdk.impl.i_2
import com.chartboost.sdk.impl.j2_2
import com.chartboost.sdk.impl.jf_2
import com.chartboost.sdk.impl.m3_2
import com.chartboost.sdk.impl.pf_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.rg_2
import com.chartboost.sdk.impl.s1_2
import com.chartboost.sdk.impl.sd_2
import com.chartboost.sdk.impl.u6_2
import com.chartboost.sdk.impl.vd_2
import com.chartboost.sdk.impl.x7_2
import com.chartboost.sdk.impl.y3_2
import com.chartboost.sdk.impl.y5_2
import ads4.AppContext
import kotlinx.coroutines.Dispatchers
import sqlite.HelperConfig
import sqlite.SupportOpenHelper
import java.io.File
import kotlin.jvm.functions.Function0

class ProviderFunction(
    @JvmField val classId: Int,
    @JvmField val target: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when(classId){
            0->{
                return a8_2.a(target as x7_2)
            }
            1->{
                return bh_2.a(target as q1_2)
            }
            2->{
                return bl.a(target as ag_2)
            }
            3->{
                return f_2.a(target as f_2)
            }
            4->{
                return f4_2.a(target as f4_2)
            }
            5->{
                return he_2.a(target as he_2)
            }
            6->{
                return i_2.a(target as i_2)
            }
            7->{
                return i2_2.c(target as i2_2)
            }
            8->{
                return j2_2.a(target as j2_2)
            }
            9->{
                return m3_2.a(target as hl)
            }
            10->{
                return m3_2.b(target as m3_2)
            }
            11->{
                return pf_2.a(target as pf_2)
            }
            12->{
                return rg_2.a(target as rg_2)
            }
            13->{
                return s1_2.a(target as jf_2)
            }
            14->{
                // Unlike the other forwarding branches, this one calls an instance method on the
                // target directly.
                return (target as sd_2).b()
            }
            15->{
                return u6_2.b(target as u6_2)
            }
            16->{
                return vd_2.a(target as vd_2)
            }
            17->{
                return y3_2.a(target as y3_2)
            }
            18->{
                return y5_2.a(target as y5_2)
            }
            19->{
                val checkerRegistry = target as CheckerRegistry
                val builder = CapabilityList.newBuilder()
                val items = ItemsBuilder(builder.capabilitiesList)
                // Flattens every checker's results into one list and drops repeats, keeping first
                // occurrences in order; checkers returning [a, b] and [b, c] give [a, b, c].
                val values = checkerRegistry.checkers.flatMap { it.invoke() }.distinct()
                builder.addAllItems(values)
                return builder.build()
            }
            20->{
                val eventHub = target as EventHub
                // Reads the version reported by the optional SDK class, if present
                val version = runCatching {
                    // Any failure is caught by runCatching and becomes null: an unset sdkClass, no
                    // static getVersion, or a result that is not a String.
                    val sdkClass = eventHub.sdkClass.value as Class<*>?
                    sdkClass?.getDeclaredMethod("getVersion")?.invoke(null) as String?
                }.getOrNull()
                // Falls back to "0.0.0" so callers always receive a non-null version string.
                return version ?: "0.0.0"
            }
            21->{
                val helperConfig = target as HelperConfig
                val callback = helperConfig.callback
                val storage = SupportOpenHelper(
                    helperConfig.context,
                    if (helperConfig.name != null && helperConfig.noBackup) {
                        File(helperConfig.context.noBackupFilesDir, helperConfig.name).absolutePath
                    } else {
                        helperConfig.name
                    },
                    DelegateHolder(22),
                    callback,
                    helperConfig.flag
                )
                // Applies the configured write-ahead logging setting to the helper before it is
                // handed back.
                storage.setWriteAheadLoggingEnabled(helperConfig.writeAheadLogging)
                return storage
            }
            22->{
                return Dispatchers.IO
            }
            else ->{
                // Requires AppContext.context to be set beforehand; otherwise this branch throws
                // IllegalStateException instead of returning.
                return WorkManager.getInstance(
                    AppContext.context
                        ?: throw IllegalStateException("BackgroundWorker: ApplicationContext not initialized")
                )
            }
        }
    }
}
