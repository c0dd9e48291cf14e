/*
 * Gathers many unrelated callbacks into one class whose constructor integer kind picks the branch
 * each method takes. The kinds cover encoding session events or other values to UTF-8 bytes,
 * forwarding objects to static helpers, notifying a player listener, filtering bitmaps and reading
 * an Android settings table. A caller must pair the kind with the interface it calls through,
 * because each method handles only a few kinds and sends every other kind to its else branch.
 */
package app.firebase

import android.content.ContentResolver
import android.graphics.Bitmap
import android.provider.Settings
import android.util.Log

import androidx.fragment.app.y_2

import app.session.GetInitializationRequestPayload
import app.session.SessionEventTransport
import app.session.UpdateRequestContinuation

import com.applovin.impl.h5_2
import com.applovin.impl.k3_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u3_2
import com.applovin.impl.y2_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import image.effect.EdgeFilter
import image.effect.ImageFilter
import image.effect.OilFilter

import java.nio.charset.Charset

import stylize.LowPolyFilter
import stylize.PixelateFilter
import stylize.RedBlueFilter

import xg.u2_2

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour.
 */
class CallbackAdapter(val kind: Int) :
    w9.e_2,
    og.d_2,
    w1.f_2,
    gj.b_2,
    s.a_2,
    com.applovin.impl.sdk.l_2.d_2,
    s3_2.b_2,
    ImageFilter {

    /**
     * Whatever transport is passed, the adapter gets kind 1, which apply treats as a session event
     * to encode.
     */
    constructor(transport: SessionEventTransport) : this(1)

    /**
     * Kind 3 goes to registrar method b, and every other kind, including 0, goes to a.
     */
    override fun i(e: fn.e_2): Any =
        if (kind == 3) FirebaseSessionsRegistrar.b(e) else FirebaseSessionsRegistrar.a(e)

    /**
     * The argument is cast to the type the kind expects, so a mismatched value throws
     * ClassCastException. Kinds with no branch here, such as 2 or 26, end in y2_2.y.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        0 -> {
            val u = t as u2_2
            yg.a_2.a.g(u).toByteArray(Charset.forName("UTF-8"))
        }
        1 -> {
            // Each event is encoded to a string first and then to UTF-8 bytes, and the debug log
            // names SESSION_START whatever the event holds.
            val event = t as UpdateRequestContinuation
            val encoded = GetInitializationRequestPayload.encoder.encode(event)
            Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
            encoded.toByteArray(Charsets.UTF_8)
        }
        15 -> k3_2.h(t as h5_2)
        16 -> com.applovin.impl.sdk.ad.b_2.J(t as h5_2)
        17 -> com.applovin.impl.sdk.ad.b_2.t(t as h5_2)
        18 -> com.applovin.impl.sdk.ad.b_2.z(t as h5_2)
        19 -> com.applovin.impl.sdk.ad.b_2.N(t as h5_2)
        20 -> com.applovin.impl.sdk.ad.b_2.D(t as h5_2)
        21 -> com.applovin.impl.sdk.ad.b_2.u(t as h5_2)
        25 -> AppLovinNativeAdImpl.t(t as h5_2)
        27 -> y2_2.t(t as h5_2)
        28 -> y2_2.u(t as h5_2)
        else -> y2_2.y(t as h5_2)
    }

    /**
     * The argument must be a non-null Long, and null or another type fails the cast.
     */
    override fun a(o: Any?): Any? = u3_2.b(o as Long)

    override fun invoke(p1: Any?) {
        val t = p1 as t1.f0_2
        // Only kind 5 reports an error, and every other kind tells the listener that a first frame
        // was rendered.
        when (kind) {
            // Reports a release timeout as a player error.
            5 -> {
                c2.h0_2.m0
                val msg = "Player release timed out."
                t.onPlayerError(c2.l_2(2, y_2(msg, 2), 1003))
            }
            else -> t.onRenderedFirstFrame()
        }
    }

    /**
     * The icon editor's effect kinds: 8 edge, 9 oil, 10 red-blue, 11 low poly and 12 pixelate give
     * a filtered copy; source (7, 14) and more (13) give the same bitmap back.
     */
    override fun o(bitmap: Bitmap): Bitmap = when (kind) {
        8 -> EdgeFilter().apply2(bitmap)
        9 -> OilFilter().also { it.size = 256 }.apply2(bitmap)
        10 -> RedBlueFilter(7).apply2(bitmap)
        11 -> LowPolyFilter(7).apply2(bitmap)
        12 -> PixelateFilter(7).apply2(bitmap)
        else -> bitmap
    }

    /**
     * The editor hands kind 14 (source) to its effect task as the filter.
     */
    override fun apply2(bitmap: Bitmap): Bitmap = o(bitmap)

    /**
     * Kind 22 reads the System table, 23 the Secure table and any other kind the Global table. The
     * result is null when the key is absent.
     */
    override fun a(resolver: ContentResolver, key: String): String? = when (kind) {
        22 -> Settings.System.getString(resolver, key)
        23 -> Settings.Secure.getString(resolver, key)
        else -> Settings.Global.getString(resolver, key)
    }
}
