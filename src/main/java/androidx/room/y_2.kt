/*
 * Wraps many unrelated one-argument callbacks in a single Function1 class: b chooses the branch
 * and c is the object that branch casts and works on. Most branches cast p1, check that it is
 * non-null, and either update c or delegate to a static helper with c and p1. A few format values
 * as text: Bundle entries, serial descriptor elements, collection members and type projections.
 */
package androidx.room

import android.os.Bundle
import android.util.Log
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.session.SessionDataSerializer
import app.storage.CorruptionException
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.cb_2
import com.chartboost.sdk.internal.interruption.InterruptionController
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.b8_2
import com.inmobi.media.cp_2
import com.inmobi.media.d70
import com.inmobi.media.dy
import com.inmobi.media.f1_2
import com.inmobi.media.lo
import com.inmobi.media.lt
import com.inmobi.media.nd_2
import com.inmobi.media.p6_2
import com.inmobi.media.pe_2
import com.inmobi.media.pq_2
import com.inmobi.media.qq_2
import com.inmobi.media.re0
import com.inmobi.media.ze_2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.b2_2
import kotlinx.serialization.internal.t1_2
import kotlinx.serialization.internal.u2_2
import org.json.JSONObject

@OptIn(InternalSerializationApi::class)
class y_2(@JvmField val b: Int, @JvmField val c: Any?) : Function1<Any?, Any?> {

    /**
     * Builds the mode 3 instance with target as c, so invoking it unlocks target; source is not
     * stored.
     */
    constructor(target: Mutex, source: CancellableContinuation<*>) : this(3, target)

    // Each value of b selects one of the wrapped functions
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> {
                c as c0_2
                val db = p1 as SupportSQLiteDatabase
                Intrinsics.checkNotNullParameter(db, "db")
                // Stores the opened database in c.g and returns Unit.
                c.g = db
                return Unit
            }
            1 -> {
                c as j0_2
                val config = p1 as DatabaseConfiguration
                Intrinsics.checkNotNullParameter(config, "config")
                // Returns whatever open helper c creates for the given configuration.
                return c.createOpenHelper(config)
            }
            2 -> {
                c as Function0<*>
                Intrinsics.checkNotNullParameter(
                    p1 as SQLiteConnection,
                    "it",
                )
                // The connection is only checked for null; the result comes from c alone.
                return c.invoke()
            }
            3 -> {
                c as Mutex
                // Unlocks c with no owner token, whatever p1 is.
                c.unlock(null)
                return Unit
            }
            4 -> {
                c as SessionDataSerializer
                val ex = p1 as CorruptionException
                Intrinsics.checkNotNullParameter(ex, "ex")
                // On corrupted stored data it logs a warning and returns the serializer's default
                // value in place of the unreadable data.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)

                return c.defaultValue()
            }
            // Branches 5 and 6 hand c and the weak reference to two overloads of
            // InterruptionController.a, chosen by c's type.
            5 -> return InterruptionController.a(c as cb_2, p1 as WeakReference<*>)
            6 -> return InterruptionController.a(
                c as c7_2,
                p1 as WeakReference<*>,
            )
            7 -> {
                c as cs.f_2
                val builder = p1 as ClassSerialDescriptorBuilder
                Intrinsics.checkNotNullParameter(builder, "\$this\$buildSerialDescriptor")
                // The descriptor gets two elements, a "type" string and a contextual "value" named
                // after c.a's simple name, and then takes c.b as its annotations.
                builder.element("type", String.serializer().descriptor)
                val valueElement = buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + c.a.simpleName + '>', SerialKind.CONTEXTUAL)
                builder.element("value", valueElement)
                val propertyValue = c.b
                Intrinsics.checkNotNullParameter(propertyValue, "<set-?>")
                builder.annotations = propertyValue
                return Unit
            }
            8 -> {
                c as dm.u_2
                val e = p1 as Throwable?
                if (e != null) {
                    // NonCancellable replaces the Job in the copied context, so the launched block
                    // is not cancelled through c.b.j's job; nothing is launched when p1 is null.
                    CoroutineScope(c.b.j.coroutineContext.plus(NonCancellable)).launch(block = dm.n_2(c, null, 1))
                }
                return Unit
            }
            9 -> {
                c as SerialDescriptor
                // Formats one element as its name, a colon and its descriptor's serial name.
                val index = p1 as Int
                // index must be a valid element index of c.
                return c.getElementName(index) + ": " + c.getElementDescriptor(index).serialName
            }
            10 -> {
                c as hm.c_2
                val id = (p1 as AppSetIdInfo).getId()
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)")
                // The app set ID is read from p1 and passed to c.c.j.
                c.c.j(id)
                return Unit
            }
            11 -> {
                c as MutableMap<String, String>
                val line = p1 as String
                Intrinsics.checkNotNullParameter(line, "line")
                // Splits on the first '=' only: "a=b=c" stores key "a" with value "b=c"; a line
                // with no '=' is skipped.
                val signIndex = line.indexOf('=')
                if (signIndex >= 0) {
                    c.put(line.substring(0, signIndex), line.substring(signIndex + 1))
                }
                return Unit
            }
            12 -> {
                c as hm.o0_2
                // Cancels c.d with no cause, then sets flag c.b to true.
                c.d.cancel(null)
                c.b.set(true)
                return Unit
            }
            13 -> {
                c as Bundle
                val key = p1 as String

                return try {
                    val value = c.get(key)
                    val valueString = if (value == null) {
                        "null"
                    } else if (value is String) {
                        // Strings over 500 characters are cut: a 600-character value becomes its
                        // first 500 characters plus "..." inside the quotes.
                        if (value.length <= 500) {
                            "\"$value\""
                        } else {
                            "\"${value.take(500)}...\""
                        }
                    } else {
                        value.toString()
                    }
                    "$key=$valueString"
                } catch (error: Throwable) {

                    "$key=<error>"
                }
            }
            14 -> {
                c as hs.u_2
                val node = p1 as gs.m_2
                Intrinsics.checkNotNullParameter(node, "node")
                // Passes the node to c.d together with c's current tag.
                c.d(node, c.getCurrentTag() as String?)
                return Unit
            }
            15 -> {
                // The identity check keeps a collection that contains itself from formatting
                // itself again.
                return if (p1 === c) {
                    "(this Collection)"
                } else {
                    p1.toString()
                }
            }
            16 -> {
                val projection = p1 as KTypeProjection
                Intrinsics.checkNotNullParameter(projection, "it")
                val variance = projection.variance
                val type = projection.type
                // A null variance is the star projection, so no type is printed.
                if (variance == null) {
                    return "*"
                }

                // The type reference's own form with wrapped primitives is private to the stdlib.
                val result = type.toString()

                // Ordinals follow KVariance order: 0 is INVARIANT, 1 is IN and 2 is OUT.
                when (variance.ordinal) {
                    0 -> return result
                    1 -> return "in $result"
                    2 -> return "out $result"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The remaining branches delegate to each helper class's static a with c and p1 cast
            // to that helper's expected types.
            17 -> return t1_2.a(c as t1_2, p1 as ClassSerialDescriptorBuilder)
            18 -> return b2_2.a(c as b2_2, p1 as Int)
            19 -> return u2_2.a(c as u2_2, p1 as ClassSerialDescriptorBuilder)
            20 -> return cp_2.a(c as cp_2, p1 as dy)
            21 -> return d70.a(c as d70, p1 as Boolean)
            22 -> return f1_2.a(c as f1_2, p1 as com.inmobi.media.c1)
            23 -> return lo.a(c as lo, p1 as ze_2)
            24 -> return lt.a(c as IntArray, p1 as b8_2)
            25 -> return nd_2.a(c as nd_2, p1 as Throwable)
            26 -> return p6_2.a(c as p6_2, p1 as ze_2)
            27 -> return pe_2.a(c as pe_2, p1 as JSONObject)
            28 -> return pq_2.a(c as qq_2, p1 as com.inmobi.media.c1?)
            else -> {
                // Every b above 28 ends up here, so the last branch accepts any larger value.
                return re0.a(c as re0, p1 as b8_2?)
            }
        }
    }
}
