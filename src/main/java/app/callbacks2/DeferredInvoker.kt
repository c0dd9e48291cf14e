/*
 * Captures up to five values and a kind, and on invoke casts the values to the types that kind
 * expects and returns the result of one static call. Kinds 0 and 1 call rh0.a, and kind 2 calls
 * bh_2.a. Kinds 3 to 5 and the fallback call e_2.a with ClickError, CacheError, ExpirationReason
 * or ShowError respectively. The secondary constructors store their arguments in a different slot
 * order than they receive them, so they and invoke must change together.
 */
package app.callbacks2

import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.impl.bh_2
import com.chartboost.sdk.impl.de_2
import com.chartboost.sdk.impl.m1_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.t7
import com.chartboost.sdk.internal.caching.ExpirationReason
import com.inmobi.media.rh0

import java.util.ArrayList

import kotlin.jvm.internal.e0_2
import kotlin.jvm.internal.i0_2

import org.xmlpull.v1.XmlPullParser

/**
 * Zero-argument callback that passes its captured values to the call selected by [kind].
 */
class DeferredInvoker(val value1: Any?, val value2: Any?, val value3: Any?, val value4: Any?, val value5: Any?, val kind: Int) : Function0<Any?> {

    /** Binds the values for kind 0. */
    constructor(parser: XmlPullParser, owner: rh0, firstList: ArrayList<*>, holder: i0_2, secondList: ArrayList<*>) :
        this(parser, owner, firstList, secondList, holder, 0)

    /** Binds the values for kind 1. */
    constructor(parser: XmlPullParser, owner: rh0, firstRef: e0_2, secondRef: e0_2, list: ArrayList<*>) :
        this(parser, owner, list, firstRef, secondRef, 1)

    override fun invoke(): Any? {
        return when (kind) {
            // The kind 0 constructor put the i0_2 holder in value5 and the second list in value4.
            // Reading them back swapped here restores the call's argument order.
            0 -> rh0.a(value1 as XmlPullParser, value2 as rh0, value3 as ArrayList<*>, value5 as i0_2, value4 as ArrayList<*>)
            // Kind 1 keeps the list in value3 and both references in value4 and value5, matching
            // its constructor.
            1 -> rh0.a(value1 as XmlPullParser, value2 as rh0, value4 as e0_2, value5 as e0_2, value3 as ArrayList<*>)
            2 -> bh_2.a(value1 as m1_2, value2 as q1_2, value3 as bh_2, value4 as de_2, value5 as t7)
            3 -> com.chartboost.sdk.impl.e_2.a(value1 as Ad, value2 as AdCallback, value3 as String, value4 as ClickError, value5 as com.chartboost.sdk.impl.e_2)
            4 -> com.chartboost.sdk.impl.e_2.a(value1 as Ad, value2 as AdCallback, value3 as String, value4 as CacheError, value5 as com.chartboost.sdk.impl.e_2)
            5 -> com.chartboost.sdk.impl.e_2.a(value1 as Ad, value2 as AdCallback, value3 as String, value4 as ExpirationReason, value5 as com.chartboost.sdk.impl.e_2)
            else -> com.chartboost.sdk.impl.e_2.a(value1 as Ad, value2 as AdCallback, value3 as String, value4 as ShowError, value5 as com.chartboost.sdk.impl.e_2)
        }
    }
}
