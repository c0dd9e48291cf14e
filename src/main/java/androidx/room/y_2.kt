package androidx.room

import android.os.Bundle
import android.util.Log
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
import kotlinx.serialization.internal.b2_2
import kotlinx.serialization.internal.t1_2
import kotlinx.serialization.internal.u2_2
import org.json.JSONObject

/**
 * b picks the case and c is cast to that case's receiver. A mismatched c or p1 throws
 * ClassCastException.
 */
class y_2(@JvmField val b: Int, @JvmField val c: Any?) : Function1<Any?, Any?> {

    /**
     * The source argument is not stored. This form always runs case 3.
     */
    constructor(target: `as`.d_2, source: `as`.c_2) : this(3, target)

    // Each value of b selects one of the wrapped functions
    override fun invoke(p1: Any?): Any? {
        when (b) {
            0 -> {
                c as c0_2
                val db = p1 as q4.b_2
                Intrinsics.checkNotNullParameter(db, "db")
                c.g = db
                return Unit
            }
            1 -> {
                c as j0_2
                val config = p1 as c_2
                Intrinsics.checkNotNullParameter(config, "config")
                return c.createOpenHelper(config)
            }
            2 -> {
                c as Function0<*>
                Intrinsics.checkNotNullParameter(
                    p1 as p4.a_2,
                    "it",
                )
                return c.invoke()
            }
            3 -> {
                c as `as`.d_2
                c.h(null)
                return Unit
            }
            4 -> {
                c as bi.f0_2
                val ex = p1 as b1.c_2
                Intrinsics.checkNotNullParameter(ex, "ex")
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)

                // The exception is logged, not rethrown, and a new value is returned in its place.
                return bi.e0_2(c.b.a(null), null, null)
            }
            5 -> return InterruptionController.a(c as cb_2, p1 as WeakReference<*>)
            6 -> return InterruptionController.a(
                c as c7_2,
                p1 as WeakReference<*>,
            )
            7 -> {
                c as cs.f_2
                val builder = p1 as es.a_2
                Intrinsics.checkNotNullParameter(builder, "\$this\$buildSerialDescriptor")
                es.a_2.a(builder, "type", at.l_2.l(kotlin.jvm.internal.m0_2.a).descriptor)
                val valueElement = k9.a_2.e("kotlinx.serialization.Polymorphic<" + (c.a as kotlin.jvm.internal.i_2).c() + '>', es.k.a, arrayOfNulls<es.g_2>(0))
                es.a_2.a(builder, "value", valueElement)
                val propertyValue = c.b
                Intrinsics.checkNotNullParameter(propertyValue, "<set-?>")
                builder.b = propertyValue
                return Unit
            }
            8 -> {
                c as dm.u_2
                val e = p1 as Throwable?
                if (e != null) {
                    sr.c0_2.w(sr.c0_2.a(c.b.j.b.plus(sr.s1_2.d)), null, null, dm.n_2(c, null, 1), 3)
                }
                return Unit
            }
            9 -> {
                c as es.h_2
                val index = p1 as Int
                // index must be valid in both c.f and c.g.
                return c.f[index] + ": " + c.g[index].serialName
            }
            10 -> {
                c as hm.c_2
                val id = (p1 as AppSetIdInfo).getId()
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)")
                c.c.j(id)
                return Unit
            }
            11 -> {
                c as vq.i_2
                val line = p1 as String
                Intrinsics.checkNotNullParameter(line, "line")
                // The line splits at the first '=', so "a=b=c" gives key "a" and value "b=c".
                // Lines without '=' are skipped, and "=x" gives an empty key.
                val signIndex = line.indexOf('=')
                if (signIndex >= 0) {
                    c.put(line.substring(0, signIndex), line.substring(signIndex + 1))
                }
                return Unit
            }
            12 -> {
                c as hm.o0_2
                sr.c0_2.i(c.d, null)
                c.b.set(true)
                return Unit
            }
            13 -> {
                c as Bundle
                val key = p1 as String

                // A failure while reading or formatting the value yields "key=<error>" instead of
                // throwing.
                return try {
                    val value = c.get(key)
                    val valueString = if (value == null) {
                        "null"
                    } else if (value is String) {
                        // Strings longer than 500 characters are cut to 500 and followed by "...",
                        // e.g. 600 characters become 500 plus the marker.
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
                c.d(node, c.getCurrentTag() as String?)
                return Unit
            }
            15 -> {
                // The identity check keeps a collection that contains itself from recursing
                // forever in toString.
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
                // A null variance is a star projection.
                if (variance == null) {
                    return "*"
                }

                val reference = type as? kotlin.jvm.internal.p0_2
                val result = reference?.a(true) ?: type.toString()

                // Ordinals follow KVariance order: INVARIANT, IN, OUT.
                when (variance.ordinal) {
                    0 -> return result
                    1 -> return "in $result"
                    2 -> return "out $result"
                    else -> throw uq.n_2(0)
                }
            }
            17 -> return t1_2.a(c as t1_2, p1 as es.a_2)
            18 -> return b2_2.a(c as b2_2, p1 as Int)
            19 -> return u2_2.a(c as u2_2, p1 as es.a_2)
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
                return re0.a(c as re0, p1 as b8_2?)
            }
        }
    }
}
