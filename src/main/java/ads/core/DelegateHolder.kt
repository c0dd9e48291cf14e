/*
 * Wraps a single untyped `delegate` value and exposes it through many unrelated interfaces: media
 * loading, a Matroska-style element reader, a WebVTT-in-MP4 cue parser, WebView boundary
 * factories, Glide transcoder lookup, menu and window-inset callbacks, content-info building, and
 * ad-provider settings and consent. Each constructor decides what `delegate` holds, and each
 * method casts `delegate` to the one type it needs. An instance therefore supports only the
 * methods that match what it was built with, and any other call fails with a ClassCastException.
 * The companion's `getInstance` creates a shared holder whose delegate is a ConcurrentHashMap,
 * which `store`, `getProviderSettings` and `mergeProviderSettings` read and fill.
 * `handleIntegerElement` and `handleBinaryElement` share state kept on the `wa.c_2` extractor, so
 * the order of element calls matters.
 */
package ads.core

import android.content.ClipData
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import j.ActionBarContextView
import com.google.android.gms.internal.ads.gz
import com.ironsource.adqualitysdk.sdk.StringFog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONArray
import org.json.JSONObject
import ads.bridge.cn_2
import ads.bridge.dr_2
import ads.bridge.fn_2
import ads.bridge.fr
import ads.bridge.gj_2
import ads.bridge.kn_2
import ads.bridge.qi_2
import ads.bridge.qn_2
import ads.bridge.ti_2
import ads.bridge.vg_2
import ads.bridge.xs_2

/**
 * `delegate` is public and mutable, so code outside the constructors can replace it; every later
 * cast then depends on the new value's type.
 */
class DelegateHolder(@JvmField var delegate: Any?) : ba.b_2, b5.r_2, b1.d_2, ge.y3_2, h1.i_2, s0.u_2, ob.t0_2,
    o.x_2, pk.l0_2, s0.c_2, sj.l9_2, m3.j_2, p6.a_2, subtitle.SubtitleParser {

    /**
     * Leaves delegate null, so every method that casts it fails until it is assigned;
     * `fromStyleResource` uses this constructor and assigns it afterwards.
     */
    constructor() : this(null)

    /** Log text for the ad format in delegate, then the message and the extra text when given. */
    fun createLogMessage(message: String?, extra: String?): String =
        listOfNotNull(delegate?.toString(), message, extra).joinToString(" - ")

    companion object {

        // Filled lazily by `getInstance`; reading the field directly can return null before the
        // first call.
        @JvmField
        var instance: DelegateHolder? = null

        @JvmField
        var secondaryInstance: DelegateHolder? = null

        // Reads a MaterialCalendarItem style and returns a holder whose delegate is the resulting
        // ShapeAppearanceModel; the insets Rect and the colour lists are read only for checking.
        @JvmStatic
        fun fromStyleResource(context: Context, attrs: Int): DelegateHolder {
            // Rejects resource id 0 with an IllegalArgumentException before any attributes are
            // obtained.
            androidx.core.util.Preconditions.checkArgument(
                attrs != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            // The integer arguments below are indices into this styleable array, not attribute
            // ids.
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.MaterialCalendarItem)
            val dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            val dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            val dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            val dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            // The four offsets map as index 0 to left, 2 to top, 1 to right and 3 to bottom, so
            // the Rect is not in index order.
            val rect = Rect(
                dimensionPixelOffset,
                dimensionPixelOffset2,
                dimensionPixelOffset3,
                dimensionPixelOffset4
            )
            com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, 4)
            com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, 9)
            com.google.android.material.resources.MaterialResources.getColorStateList(context, obtainStyledAttributes, 7)
            obtainStyledAttributes.getDimensionPixelSize(8, 0)
            val resourceId = obtainStyledAttributes.getResourceId(5, 0)
            // The shape model takes its two style ids from indices 5 and 6; a 0 at either index
            // means no resource was set.
            val shapeModel = com.google.android.material.shape.ShapeAppearanceModel.builder(
                context,
                resourceId,
                obtainStyledAttributes.getResourceId(6, 0)
            ).build()
            // Recycle comes after every read, including the shape-model ids; reading the
            // TypedArray after this line is not allowed.
            obtainStyledAttributes.recycle()
            val delegateHolder = DelegateHolder()
            // These checks run on the Rect copy after recycling, so a negative offset throws
            // IllegalArgumentException and the new holder is dropped.
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.left)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.top)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.right)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.bottom)
            delegateHolder.delegate = shapeModel
            return delegateHolder
        }

        // Applies a consent flag from provider settings to an adapter; nothing is applied when the
        // settings are null, name a custom network, or lack the consent entry, and any failure is
        // logged and reported instead of thrown.
        @JvmStatic
        fun applyConsent(adapter: wj.a_2, providerSettings: kk.a_2?) {
            try {
                // consent is only read for providers without a custom network
                val consentApplicable: Boolean? =
                    if (providerSettings != null &&
                        TextUtils.isEmpty(providerSettings.c?.optString("customNetwork")) &&
                        providerSettings.c.has("")
                    ) {
                        providerSettings.c.optBoolean("")
                    } else null

                // Keeps the value unchanged; null still means no consent was found.
                val hasGivenConsent = when (consentApplicable) {
                    null -> null
                    else -> consentApplicable
                }

                // The adapter is left untouched when no consent value was found, rather than being
                // given false.
                if (hasGivenConsent != null) {
                    // set the consent on the adapter
                    adapter.h(hasGivenConsent)
                }
            } catch (th: Throwable) {
                // First the throwable itself is passed on, then a readable reason built from the
                // adapter's `b` and the error message.
                pj.v_2.a.a(th)
                val reason = "error while setting consent of " + adapter.b + ": " + th.localizedMessage
                try {
                    // The reason goes into a JSON object that is sent as event 88004 through
                    // `pj.k4_2.x()`.
                    val jsonObject = JSONObject()
                    if (!TextUtils.isEmpty(reason)) {
                        jsonObject.put("reason", reason)
                    }
                    val event = pj.g2_2(88004, jsonObject)
                    pj.k4_2.x().j(event)
                } catch (e: Exception) {
                    pj.v_2.a.a(e)
                    ik.a_2.INTERNAL.a(e.toString())
                }
                // The reason is logged whether or not the event was sent.
                ik.a_2.INTERNAL.a(reason)
            }
        }

        // Lazy shared holder; @Synchronized on the companion keeps two threads from each creating
        // one. Selector 0 falls into the constructor's else branch, so the shared delegate is an
        // empty ConcurrentHashMap of provider settings.
        @JvmStatic
        @Synchronized
        fun getInstance(): DelegateHolder {
            val inst = instance
            // The type test also acts as the null check, since `instance` is declared as
            // DelegateHolder.
            val newInst = if (inst is DelegateHolder) {
                inst
            } else {
                val created = DelegateHolder(0)
                instance = created
                created
            }
            return newInst
        }
    }

    /**
     * The selector picks what delegate holds; any value without a branch, including 0, gets a new
     * ConcurrentHashMap.
     */
    constructor(selector: Int) : this(null) {
        when (selector) {
            2 -> delegate = AtomicReference<Any?>(null)
            // Selector 7 builds a Handler on the main looper with the asynchronous flag set when
            // the platform allows it.
            7 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the public HandlerCompat.createAsync is used; below that, the
                // Handler(Looper, Callback, boolean) constructor is looked up by reflection and
                // given async = true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = androidx.core.os.HandlerCompat.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        // If the constructor cannot be found or created, the holder falls back to
                        // an ordinary synchronous main-looper Handler rather than failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // An exception thrown inside the constructor itself is unwrapped so it
                        // surfaces as its own type; a checked cause is wrapped in
                        // RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                delegate = handler
            }
            // Selector 8 yields the ArrayList that `getTranscoder` and `getTranscodeClasses` scan
            // for `g6.b_2` entries.
            8 -> delegate = ArrayList<Any?>()
            15 -> delegate = CopyOnWriteArrayList<Any?>()
            20 -> {
                tj.a_2(23)
                delegate = pj.l8.l().b()
            }
            // Selector 22 sets delegate to null explicitly, as the no-argument constructor does.
            22 -> delegate = null
            24 -> delegate = vg_2(29, false)
            26 -> {
                // API 26 and above get `t0.e_2`, older versions `t0.d_2`; both receive this
                // holder.
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = t0.e_2(this)
                } else {
                    delegate = t0.d_2(this)
                }
            }
            // Selector 27 yields the `w1.j_2` buffer that the subtitle parser `i` resets and reads
            // for each call.
            27 -> delegate = w1.j_2()
            else -> delegate = ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Builds a dialog Uri for `name` and keeps it as delegate; a null bundle is replaced by an
     * empty one, so the parameters are never null.
     */
    constructor(data: Bundle?, name: String) : this(null) {
        val bundle = data ?: Bundle()

        // Maps the values from `y.f_2.e(2)` to dialog names; a value other than 1 or 2 throws
        // NullPointerException here.
        val ads_list =
            y.f_2.e(2)
                .map {
                    when (it) {
                        1 -> "context_choose"

                        2 -> "join_tournament"

                        else -> throw NullPointerException()
                    }
                }

        // Names in that list use the formatted "fb.gg" host with path "/dialog/<name>", e.g.
        // "join_tournament" gives "/dialog/join_tournament"; every other name uses `j0_2.p()` as
        // host and prefixes the path with `p_2.e()`.
        val parseResult: Uri = if (ads_list.contains(name)) {
            com.facebook.internal.j0_2.a(
                b0.e_2.r(arrayOf<Any?>("fb.gg"), 1, "%s", "format(format, *args)"),
                bundle,
                "/dialog/$name"
            )
        } else {
            com.facebook.internal.j0_2.a(
                com.facebook.internal.j0_2.p(),
                bundle,
                "${com.facebook.p_2.e()}/dialog/$name",
            )

        }

        delegate = parseResult
    }

    /**
     * The function is kept as delegate and called by `j`.
     */
    constructor(produceNewData: Function1<*, *>) : this(null) {

        delegate = produceNewData
    }

    /**
     * `build`, `f`, `m` and `setExtras` cast delegate to ContentInfo.Builder, so the value from
     * `h2.n_2.j` has to be one for those calls to work.
     */
    constructor(data: ClipData?, i: Int) : this(null) {

        delegate = h2.n_2.j(data, i)
    }

    /**
     * Returns null for every id; `findFocusedNode` does the same and `handleAction` always returns
     * false.
     */
    fun createNodeInfo(id: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    fun findFocusedNode(id: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Finds the transcoder for a resource/target class pair; requires the ArrayList delegate from
     * selector 8, and synchronizes on this holder to match `getTranscodeClasses`.
     */
    @Synchronized
    fun getTranscoder(resourceClass: Class<*>, transcodeClass: Class<*>): com.bumptech.glide.load.resource.transcode.ResourceTranscoder<*, *> {
        // When the resource is already an instance of the target class, no registered entry is
        // consulted and the unit transcoder is returned.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return com.bumptech.glide.load.resource.transcode.UnitTranscoder.get<Any>()
        }
        val entries = delegate as ArrayList<*>
        val size = entries.size
        var index = 0
        // Entries are checked in list order and the first match wins, so an earlier, more general
        // entry hides later ones.
        while (index < size) {
            val entry = entries[index] as g6.b_2
            index++
            if (entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.b)) {
                return entry.c
            }
        }
        // An empty list or no match ends in IllegalArgumentException, never null.
        throw IllegalArgumentException("No transcoder registered to transcode from $resourceClass to $transcodeClass")
    }

    /**
     * Delegate must be a `ge.g2_2`; a non-empty source throws IllegalStateException, otherwise the
     * bundle is passed to `S` with "auto" and "_err" and `name` is not used.
     */
    override fun E(source: String?, bundle: Bundle?, name: String?) {
        val logger = delegate as ge.g2_2
        if (!TextUtils.isEmpty(source)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        logger.S("auto", bundle, "_err")
    }

    /**
     * Lists every distinct target class reachable from resourceClass that is assignable to
     * transcodeClass, in registration order, using the same matching rule as `getTranscoder`.
     */
    @Synchronized
    fun getTranscodeClasses(resourceClass: Class<*>, transcodeClass: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        // When no conversion is needed, the result is only transcodeClass and the registry is
        // skipped.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            list.add(transcodeClass)
            return list
        }
        val entries = delegate as ArrayList<*>
        val size = entries.size
        var index = 0
        while (index < size) {
            val entry = entries[index] as g6.b_2
            index++
            if (entry.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.b) &&
                !list.contains(entry.b)
            ) {
                list.add(entry.b)
            }
        }
        return list
    }

    /**
     * Reads one integer element by id into the `wa.c_2` extractor held as delegate; ids without a
     * branch are ignored. Each branch that writes into `extractor.u` first calls
     * `extractor.e(id)`, and the branches for 179 and 241 call `extractor.a(id)` before writing
     * `C` or `D`, so that order has to be kept.
     */
    @Throws(ka.v0_2::class)
    fun handleIntegerElement(id: Int, value: Long) {
        val extractor = delegate as wa.c_2
        when (id) {
            // The validation ids accept one value each (ContentEncodingOrder 0, scope 1,
            // ContentCompAlgo 3, EBMLReadVersion 1, ContentEncAlgo 5, cipher mode 1;
            // DocTypeReadVersion 1 or 2) and throw `ka.v0_2` otherwise.
            20529 -> if (value != 0L) {
                throw ka.v0_2.a("ContentEncodingOrder $value not supported", null)
            }
            20530 -> if (value != 1L) {
                throw ka.v0_2.a("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                extractor.e(id)
                extractor.u.d = value.toInt()
            }
            136 -> {
                extractor.e(id)
                extractor.u.V = value == 1L
            }
            155 -> extractor.I = extractor.j(value)
            159 -> {
                extractor.e(id)
                extractor.u.O = value.toInt()
            }
            176 -> {
                extractor.e(id)
                extractor.u.m = value.toInt()
            }
            179 -> {
                extractor.a(id)
                extractor.C.a(extractor.j(value))
            }
            186 -> {
                extractor.e(id)
                extractor.u.n = value.toInt()
            }
            215 -> {
                extractor.e(id)
                extractor.u.c = value.toInt()
            }
            // `B` is read by `handleBinaryElement`, which adds it to each block's relative
            // timecode.
            231 -> extractor.B = extractor.j(value)
            // `P` is tested in `handleBinaryElement` for id 165, where only the value 4 leads to
            // reading extra block data.
            238 -> extractor.P = value.toInt()
            // Only the first value is recorded; `E` stays true afterwards, so later occurrences
            // are dropped.
            241 -> if (!extractor.E) {
                extractor.a(id)
                extractor.D.a(value)
                extractor.E = true
            }
            // Only sets the flag; the value itself is not read.
            251 -> extractor.Q = true
            16871 -> {
                extractor.e(id)
                extractor.u.g = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw ka.v0_2.a("ContentCompAlgo $value not supported", null)
            }
            17029 -> if (value < 1L || value > 2L) {
                throw ka.v0_2.a("DocTypeReadVersion $value not supported", null)
            }
            17143 -> if (value != 1L) {
                throw ka.v0_2.a("EBMLReadVersion $value not supported", null)
            }
            18401 -> if (value != 5L) {
                throw ka.v0_2.a("ContentEncAlgo $value not supported", null)
            }
            18408 -> if (value != 1L) {
                throw ka.v0_2.a("AESSettingsCipherMode $value not supported", null)
            }
            // Adds `q` to the value, e.g. value 100 with q 4000 stores 4100 in `x`.
            21420 -> extractor.x = value + extractor.q
            21432 -> {
                val mode = value.toInt()
                extractor.e(id)
                // Maps stream values 0, 1, 3 and 15 to 0, 2, 1 and 3; any other value leaves `w`
                // as it was.
                when (mode) {
                    0 -> extractor.u.w = 0
                    1 -> extractor.u.w = 2
                    3 -> extractor.u.w = 1
                    15 -> extractor.u.w = 3
                }
            }
            21680 -> {
                extractor.e(id)
                extractor.u.o = value.toInt()
            }
            21682 -> {
                extractor.e(id)
                extractor.u.q = value.toInt()
            }
            21690 -> {
                extractor.e(id)
                extractor.u.p = value.toInt()
            }
            21930 -> {
                extractor.e(id)
                extractor.u.U = value == 1L
            }
            21998 -> {
                extractor.e(id)
                extractor.u.f = value.toInt()
            }
            22186 -> {
                extractor.e(id)
                extractor.u.R = value
            }
            22203 -> {
                extractor.e(id)
                extractor.u.S = value
            }
            25188 -> {
                extractor.e(id)
                extractor.u.P = value.toInt()
            }
            30114 -> extractor.R = value
            30321 -> {
                extractor.e(id)
                // Values 0 to 3 are copied unchanged; any other value leaves `r` untouched.
                when (value.toInt()) {
                    0 -> extractor.u.r = 0
                    1 -> extractor.u.r = 1
                    2 -> extractor.u.r = 2
                    3 -> extractor.u.r = 3
                }
            }
            2352003 -> {
                extractor.e(id)
                extractor.u.e = value.toInt()
            }
            2807729 -> extractor.r = value
            21945 -> {
                extractor.e(id)
                // Swaps 1 and 2 when storing into `A`; other values are ignored.
                when (value.toInt()) {
                    1 -> extractor.u.A = 2
                    2 -> extractor.u.A = 1
                }
            }
            21946 -> {
                extractor.e(id)
                // `fc.b_2.b` returns -1 when it has no mapping, in which case `z` keeps its
                // previous value.
                val transfer = fc.b_2.b(value.toInt())
                if (transfer != -1) {
                    extractor.u.z = transfer
                }
            }
            21947 -> {
                extractor.e(id)
                // `x` is set to true even when the range value has no mapping and `y` is left
                // unchanged.
                extractor.u.x = true
                val range = fc.b_2.a(value.toInt())
                if (range != -1) {
                    extractor.u.y = range
                }
            }
            21948 -> {
                extractor.e(id)
                extractor.u.B = value.toInt()
            }
            21949 -> {
                extractor.e(id)
                extractor.u.C = value.toInt()
            }
        }
    }

    fun handleAction(id: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * Builds the ContentInfo from the builder delegate and wraps it twice, in `pj.oa_2` and then
     * `s0.f_2`.
     */
    override fun build(): s0.f_2 {
        return s0.f_2(pj.oa_2((delegate as ContentInfo.Builder).build()))
    }

    /**
     * Creates a new `v5.n_2` from seven fields of the `p.e2_2` delegate; a field of the wrong type
     * throws ClassCastException.
     */
    override fun c(): Any {
        val holder = delegate as p.e2_2
        return v5.n_2(
            holder.b as y5.d_2,
            holder.c as y5.d_2,
            holder.d as y5.d_2,
            holder.e as y5.d_2,
            holder.f as v5.k,
            holder.g as v5.k,
            holder.h as pk.d_2
        )
    }

    /**
     * Delegate is an array of loaders. Each round finds the earliest pending load position across
     * all of them, continues every loader at that position or already at or behind playback, and
     * repeats while any loader made progress; the return value says whether any round did.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeAnyProgress = false
        var madeProgress: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            // Long.MIN_VALUE from `getNextLoadPositionUs` means no loader has anything left, so
            // the loop stops without another pass.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeAnyProgress
            }
            madeProgress = false
            for (loader in delegate as Array<ob.t0_2>) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                // E.g. loaders at 1000 and 5000 with positionUs 2000: the first equals the minimum
                // and loads, the second is ahead of playback and waits.
                val isEligible = loaderNextLoadPositionUs == nextLoadPositionUs ||
                        loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs
                if (isEligible) {
                    madeProgress = madeProgress or loader.continueLoading(positionUs)
                }
            }
            madeAnyProgress = madeAnyProgress or madeProgress
        } while (madeProgress)
        return madeAnyProgress
    }

    /**
     * The factory's raw object is passed with the wanted interface class to `ht.a_2.a`, and the
     * result is cast; `getProfileStore`, `getStatics` and `getWebkitToCompatConverter` follow the
     * same pattern.
     */
    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        return ht.a_2.a(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Forwards both arguments to the static `pk.n0.g` with the delegate as its first argument.
     */
    override fun d(source: pj.t0_2?, value: pj.f6?) {
        pk.n0.g(delegate as pk.n0, source, value)
    }

    /**
     * When a submenu closes, its parent's root menu is closed as well before the presenter's
     * callback `f`, if any, is told.
     */
    override fun e(appCall: androidx.appcompat.view.menu.MenuBuilder, xxx: Boolean) {
        if (appCall is androidx.appcompat.view.menu.SubMenuBuilder) {
            (appCall.parentMenu as androidx.appcompat.view.menu.MenuBuilder).rootMenu.close(false)
        }

        (delegate as p.i_2).f?.e(appCall, xxx)
    }

    override fun f(uri: Uri?) {
        h2.n_2.v(
            delegate as ContentInfo.Builder, uri
        )
    }

    /**
     * Each call builds a new `pk.d_2` from the context stored in the `ad.d_2` delegate's `c`
     * field.
     */
    override fun get(): Any {
        val context = (delegate as ad.d_2).c as Context
        return pk.d_2(
            context,
            ge.w_2(12),
            ge.v_2(12)
        )
    }

    /**
     * Takes the smallest buffered position over all periods and skips those reporting
     * Long.MIN_VALUE; e.g. 3000, MIN_VALUE and 1500 give 1500.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (mediaPeriod in (delegate as Array<ob.t0_2>)) {
            val periodBufferedPositionUs = mediaPeriod.bufferedPositionUs
            if (periodBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, periodBufferedPositionUs)
            }
        }
        // When every period reported Long.MIN_VALUE, or the array is empty, the result is
        // Long.MIN_VALUE rather than Long.MAX_VALUE.
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same reduction as `getBufferedPositionUs`, over next load positions; `continueLoading`
     * relies on its Long.MIN_VALUE result to stop.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in (delegate as Array<ob.t0_2>)) {
            val loaderNextLoadPositionUs = loader.nextLoadPositionUs
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return ht.a_2.a(
            ProfileStoreBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).profileStore
        ) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return ht.a_2.a(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return ht.a_2.a(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Runs the callback's work on a single background thread, with a pool of 0 to 1 threads and a
     * 15-second idle limit.
     */
    override fun h(callback: com.facebook.appevents.j_2) {
        val threadFactory = ec.w_2("EmojiCompatInitializer", 1)
        val threadPoolExecutor =
            ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        // Allowing core timeout lets the one worker exit after 15 idle seconds, so the pool leaves
        // no thread behind.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // The task receives this holder, the callback and the executor itself.
        threadPoolExecutor.execute(
            com.mbridge.msdk.config.dynamic.binddata.wrapper.f_2(10, this, callback, threadPoolExecutor)
        )
    }

    /**
     * Parses the top-level boxes in data[offset, offset + length) using the `w1.j_2` buffer
     * delegate and sends all cues built from them to the consumer in one call.
     */
    override fun i(data: ByteArray, offset: Int, length: Int, options: m3.i_2, consumer: w1.c_2) {
        val buffer: w1.j_2 = delegate as w1.j_2
        // The buffer is reset to the input bytes with its limit at offset + length and its
        // position at offset, so each call starts fresh.
        buffer.D(data, offset + length)
        buffer.F(offset)
        val cues = ArrayList<v1.b_2>()
        while (buffer.a() > 0) {
            // Each top-level box needs an 8-byte header of size and then type, both read as ints.
            w1.a_2.e(buffer.a() >= 8, "Incomplete Mp4Webvtt Top Level box header found.")
            val boxSize: Int = buffer.g()
            // Only boxes of this type are parsed; every other box is skipped by its size minus the
            // 8 header bytes already read.
            if (buffer.g() == 1987343459) {
                // For a box of size 40, 32 bytes of child boxes remain. A child of size 20 has a
                // 12-byte payload and leaves 32 - 8 - 12 = 12.
                var remaining = boxSize - 8
                var cueText: CharSequence? = null
                var cueBuilder: v1.a_2? = null
                while (remaining > 0) {
                    w1.a_2.e(remaining >= 8, "Incomplete vtt cue box header found.")
                    val childSize: Int = buffer.g()
                    val childType: Int = buffer.g()
                    val payloadSize = childSize - 8
                    // The payload is decoded as UTF-8 at the current position, and then the
                    // position is advanced past it.
                    val payload = String(buffer.a, buffer.b, payloadSize, com.google.common.base.Charsets.UTF_8)
                    buffer.G(payloadSize)
                    remaining = (remaining - 8) - payloadSize
                    // One child type holds settings that are parsed into a builder; another holds
                    // the cue text, which is trimmed first. Other child types are read and
                    // dropped.
                    if (childType == 1937011815) {

                        val settings = com.google.android.gms.internal.ads.v8_2()

                        u3.g_2.e(payload, settings)
                        cueBuilder = settings.b()
                    } else if (childType == 1885436268) {
                        cueText = u3.g_2.f(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A box with no text child still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                // Each parsed box adds one cue, built from its settings when present and otherwise
                // from a default builder.
                if (cueBuilder != null) {
                    cueBuilder.a = cueText
                    cues.add(cueBuilder.a())
                } else {
                    val builder = com.google.android.gms.internal.ads.v8_2()
                    builder.c = cueText
                    cues.add(builder.b().a())
                }
            } else {
                buffer.G(boxSize - 8)
            }
        }
        // Both time values passed with the cues are -9223372036854775807L.
        consumer.accept(m3.a_2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * True when at least one loader reports loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        return (delegate as Array<ob.t0_2>).any { it.isLoading }
    }

    /**
     * Calls the function supplied to the Function1 constructor with the exception.
     */
    override fun j(exception: b1.c_2?): Any? {
        return (delegate as Function1<b1.c_2?, Any?>).invoke(exception)
    }

    /**
     * Ignores offset and passes this holder, data and length to `e2.a_2.b`.
     */
    override fun l(offset: Int, length: Int, data: ByteArray?): m3.d_2 {
        return e2.a_2.b(this, data, length)
    }

    override fun m(flags: Int) {
        h2.n_2.u((delegate as ContentInfo.Builder), flags)
    }

    /**
     * Returns the factory's feature array directly, without passing it through `ht.a_2.a`.
     */
    override fun n(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Handles the response for the `hn.f_2` request in delegate. A status from 200 to 299 logs
     * success, posts each queued item's payload with the request owner's dispatcher, then
     * schedules `kn_2`. A 403 schedules `qn_2` for every pending entry; any other status is logged
     * with its code and message. Both failure paths then schedule `fn_2`.
     */
    override fun q(call: gz) {
        val response = call.c as kq.b_2
        val statusCode = response.c
        val statusMessage = response.b
        val request = delegate as hn.f_2
        if (statusCode >= 200 && statusCode <= 299) {
            val first = StringFog.decrypt("", "")
            val second = StringFog.decrypt("", "")
            sj.j7.l(first, true, request.b_4 as JSONArray, first, second)

            for (item in request.c as ArrayList<*>) {
                val dispatcher: dr_2 = (request.e as ti_2).d
                val payload: xs_2 = (item as qi_2).b
                // Each item is posted to `gj_2.g0()` as its own `fr` runnable.
                gj_2.g0().post(fr(dispatcher, payload))
            }

            sj.y1_2.a(kn_2(this, call))
            // Success returns here, so `fn_2` runs only after a failure.
            return
        }

        if (statusCode == 403) {
            val owner = request.e as ti_2
            // The pending list is walked while holding the owner's monitor, so other code that
            // locks the same owner cannot change it during the loop.
            synchronized(owner) {
                for (pending in (request.e as ti_2).j) {
                    sj.y1_2.a(qn_2(pending as sj.p8_2))
                }
            }
        } else {
            // E.g. a 500 response is logged with "500" and its status message joined by a space.
            sj.j7.h(
                StringFog.decrypt("", ""),
                StringFog.decrypt("", "") + statusCode + " " + statusMessage
            )
        }
        sj.y1_2.a(fn_2(this))
    }

    /**
     * Passes the position on to every loader in the array, in order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in (delegate as Array<ob.t0_2>)) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun reset() {
    }

    override fun setExtras(value: Bundle?) {
        h2.n_2.w(
            (delegate as ContentInfo.Builder), value
        )
    }

    /**
     * Transport errors ignore the message and schedule a single `cn_2`.
     */
    override fun u(call: gz, error: String?) {
        sj.y1_2.a(cn_2(this))
    }

    /**
     * Inset listener for the `j.t_2` delegate's context bar `w`. While the bar is shown, its side
     * margins and stored insets are updated from the window insets, and the top inset can be
     * consumed; the possibly changed insets are then passed on through `s0.s0_2.i`.
     */
    override fun v(view: View?, insets: s0.x1_2): s0.x1_2 {
        val originalTop = insets.d()
        val appDelegate = delegate as j.t_2
        var newTop = insets.d()
        val contextView: View? = appDelegate.w
        // A missing bar or one without margin layout params leaves the insets unchanged.
        if (contextView != null && contextView.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = appDelegate.w.layoutParams as ViewGroup.MarginLayoutParams
            var marginsChanged: Boolean
            if (appDelegate.w.isShown) {
                // The two Rects are created once and reused on later calls.
                if (appDelegate.c0 == null) {
                    appDelegate.c0 = Rect()
                    appDelegate.d0 = Rect()
                }
                val rect = appDelegate.c0
                val rect2 = appDelegate.d0
                // `rect` receives insets `b`, `d`, `c` and `a` as left, top, right and bottom.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val systemWindowInsets: androidx.core.graphics.Insets = insets.a.f(2)
                val viewGroup: ViewGroup = appDelegate.B
                marginsChanged = true
                // From API 29, `j5.c_2.a` fills `rect2` from the view group; older versions call
                // View.computeFitSystemWindows by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    j5.c_2.a(viewGroup, rect, rect2)
                } else {
                    // The lookup is tried only once per process because the flag is set first; if
                    // the method is missing, `p.g2_2.b` is not assigned and the call below is
                    // skipped.
                    if (!p.g2_2.a) {
                        p.g2_2.a = true
                        try {
                            val declaredMethod = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows", Rect::class.java, Rect::class.java
                            )
                            p.g2_2.b = declaredMethod
                            if (!declaredMethod.isAccessible) {
                                p.g2_2.b.isAccessible = true
                            }
                        } catch (unused: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method: Method? = p.g2_2.b
                    if (method != null) {
                        try {
                            // A failed call is only logged, and `rect2` keeps whatever it held
                            // before.
                            method.invoke(viewGroup, rect, rect2)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                // Each side is the `insets.a.f(2)` value minus `rect2`'s side, clamped at 0; e.g.
                // left 48 minus 16 gives a left margin of 32.
                val adjustedInsets = androidx.core.graphics.Insets.of(
                    Math.max(0, systemWindowInsets.left - rect2.left),
                    Math.max(0, systemWindowInsets.top - rect2.top),
                    Math.max(0, systemWindowInsets.right - rect2.right),
                    Math.max(0, systemWindowInsets.bottom - rect2.bottom)
                )
                val rightMargin: Int = adjustedInsets.right
                val leftMargin: Int = adjustedInsets.left
                // `marginsChanged` becomes false only when both side margins already match, which
                // saves a needless layout-params assignment below.
                if (marginLayoutParams.leftMargin == leftMargin && marginLayoutParams.rightMargin == rightMargin) {
                    marginsChanged = false
                } else {
                    marginLayoutParams.leftMargin = leftMargin
                    marginLayoutParams.rightMargin = rightMargin
                }
                val actionBarContextView: ActionBarContextView = appDelegate.w
                // The bar's `v`, `w` and `x` fields get the inset sides minus the new side margins
                // before `k()` runs.
                actionBarContextView.v = rect.left - leftMargin
                actionBarContextView.w = rect.top
                actionBarContextView.x = rect.right - rightMargin
                actionBarContextView.k()
                // the context bar consumes the top inset unless the delegate says otherwise
                if (!appDelegate.H && rect.top > 0) {
                    newTop = 0
                }
            } else {
                // A hidden bar changes nothing and keeps the original top inset.
                marginsChanged = false
            }
            if (marginsChanged) {
                // Reassigning layout params makes the view request a new layout, which is why this
                // happens only when a margin changed.
                appDelegate.w.layoutParams = marginLayoutParams
            }
        }
        // New insets are built only when the top changed; otherwise the original object is passed
        // on.
        return s0.s0_2.i(
            view,
            if (originalTop != newTop) insets.f(insets.b(), newTop, insets.c(), insets.a()) else insets
        )
    }

    /**
     * For every enabled provider entry (`j` true, non-empty `b`), merges its five JSON objects
     * with those stored under its `k` key, and `store` creates an empty entry for that key when
     * none exists.
     */
    fun mergeProviderSettings() {
        // The map's view is weakly consistent, so entries that `store` adds during this loop may
        // or may not be visited.
        for (settings in (delegate as ConcurrentHashMap<String, kk.a_2>).values) {
            if (settings.j && !TextUtils.isEmpty(settings.b)) {
                val defaults = store(settings.k)
                settings.c = nk.a_2.j(settings.c, defaults.c)
                settings.e = nk.a_2.j(settings.e, defaults.e)
                settings.d = nk.a_2.j(settings.d, defaults.d)
                settings.f = nk.a_2.j(settings.f, defaults.f)
                settings.g = nk.a_2.j(settings.g, defaults.g)
            }
        }
    }

    /**
     * Reads one binary element for the `wa.c_2` extractor. For the block ids 161 and 163, `G`
     * tracks progress across calls: 0 means the track number has not been read yet, 1 means the
     * header is pending, and 2 means the lace sizes are known. Other ids fill track or seek
     * fields, and any unknown id throws.
     */
    @Throws(ka.v0_2::class)
    fun handleBinaryElement(id: Int, contentSize: Int, input: qa.l_2) {
        val extractor = delegate as wa.c_2
        val varintReader: wa.d_2 = extractor.b
        val tracks: SparseArray<*> = extractor.c
        val seekEntryIdBytes: ec.q_2 = extractor.i
        val scratch: ec.q_2 = extractor.g
        if (id == 161 || id == 163) {
            // The track number is read as a varint of at most 8 bytes into `M`; `N` is then
            // subtracted from contentSize as bytes already consumed.
            if (extractor.G == 0) {
                extractor.M = varintReader.b(input, false, true, 8).toInt()
                extractor.N = varintReader.c
                extractor.I = -9223372036854775807L
                extractor.G = 1
                scratch.B(0)
            }
            // A block for a track not in `c` is skipped whole, and `G` goes back to 0.
            val track = tracks.get(extractor.M) as wa.b_2?
            if (track == null) {
                input.skipFully(contentSize - extractor.N)
                extractor.G = 0
                return
            }
            if (extractor.G == 1) {
                extractor.h(input, 3)
                // The lacing type is bits 1 to 2 of the flags byte; e.g. flags 0x06 give 3, 0x02
                // give 1 and 0x04 give 2.
                val lacing = (scratch.a[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    // Without lacing there is one sample, sized contentSize minus `N` minus the 3
                    // header bytes (two timecode bytes and the flags byte).
                    extractor.K = 1
                    var sizes = extractor.L
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // The size array is reused when it is big enough and otherwise replaced by
                        // one at least twice as large.
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.L = sizes
                    sizes[0] = contentSize - extractor.N - 3
                } else {
                    extractor.h(input, 4)
                    // The lace count byte stores count minus one, so counts range from 1 to 256.
                    val laceCount = (scratch.a[3].toInt() and 0xff) + 1
                    extractor.K = laceCount
                    var sizes = extractor.L
                    if (sizes == null) {
                        sizes = IntArray(laceCount)
                    } else if (sizes.size < laceCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, laceCount))
                    }
                    extractor.L = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // each lace size is a run of bytes, continued while a byte is 255
                            var lace = 0
                            var total = 0
                            var offset = 4
                            var lastIndex: Int
                            while (true) {
                                lastIndex = extractor.K - 1
                                if (lace >= lastIndex) {
                                    break
                                }
                                extractor.L[lace] = 0
                                while (true) {
                                    val next = offset + 1
                                    extractor.h(input, next)
                                    val value = scratch.a[offset].toInt() and 0xff
                                    // Sizes add up byte by byte; e.g. bytes 255 and 10 give a lace
                                    // of 265.
                                    extractor.L[lace] += value
                                    val laceSize = extractor.L[lace]
                                    offset = next
                                    if (value != 255) {
                                        total += laceSize
                                        lace++
                                        break
                                    }
                                }
                            }
                            // The last lace gets every remaining byte, so it has no stored size.
                            extractor.L[lastIndex] = contentSize - extractor.N - offset - total
                        } else {
                            if (lacing != 3) {
                                throw ka.v0_2.a("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: the first size is a varint, later ones are signed differences
                            var lace = 0
                            var total = 0
                            var offset = 4
                            var lastIndex: Int
                            while (true) {
                                lastIndex = extractor.K - 1
                                if (lace >= lastIndex) {
                                    break
                                }
                                extractor.L[lace] = 0
                                var position = offset + 1
                                extractor.h(input, position)
                                // A zero first byte has no length marker and is rejected.
                                if (scratch.a[offset].toInt() == 0) {
                                    throw ka.v0_2.a("No valid varint length mask found", null)
                                }
                                var maskIndex = 0
                                var end: Int
                                var value: Long
                                while (true) {
                                    if (maskIndex >= 8) {
                                        value = 0L
                                        end = position
                                        break
                                    }
                                    // The position of the first set bit gives the varint length
                                    // maskIndex + 1, and the marker bit is cleared from the value.
                                    val mask = 1 shl (7 - maskIndex)
                                    if ((scratch.a[offset].toInt() and mask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    end = position + maskIndex
                                    extractor.h(input, end)
                                    value = (scratch.a[offset].toInt() and 0xff and mask.inv()).toLong()
                                    while (position < end) {
                                        value = (value shl 8) or (scratch.a[position].toInt() and 0xff).toLong()
                                        position++
                                    }
                                    if (lace > 0) {
                                        // Later sizes are signed differences stored with a bias of
                                        // 2^(7·len−1) − 1; for one byte the bias is 63, so 0xC0
                                        // (value 64) means +1 on the previous size.
                                        value -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // A size outside the Int range is rejected before it is converted.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ka.v0_2.a("EBML lacing sample size out of range.", null)
                                }
                                var laceSize = value.toInt()
                                val laceSizes = extractor.L
                                if (lace != 0) {
                                    laceSize += laceSizes[lace - 1]
                                }
                                laceSizes[lace] = laceSize
                                total += laceSize
                                lace++
                                offset = end
                            }
                            extractor.L[lastIndex] = contentSize - extractor.N - offset - total
                        }
                    } else {
                        // fixed-size lacing: every lace has the same size
                        val remaining = contentSize - extractor.N - 4
                        val count = extractor.K
                        Arrays.fill(sizes, 0, count, remaining / count)
                    }
                }
                val header = scratch.a
                // The relative timecode is a signed 16-bit value because the high byte is not
                // masked; bytes 0xFF, 0xFE give -2.
                val relativeTimecode = (header[0].toInt() shl 8) or (header[1].toInt() and 0xff)
                val clusterTimecode = extractor.B
                // The block time adds `B`, which `handleIntegerElement` sets from id 231, to the
                // converted relative timecode.
                extractor.H = extractor.j(relativeTimecode.toLong()) + clusterTimecode
                extractor.O =
                    if (track.d == 2 || (id == 163 && (scratch.a[2].toInt() and 0x80) == 128)) 1 else 0
                extractor.G = 2
                extractor.J = 0
            }
            // Id 163 writes each lace right away at H + J·track.e/1000 and then resets `G` to 0
            // for the next block.
            if (id == 163) {
                while (extractor.J < extractor.K) {
                    val sampleSize = extractor.k(input, track, extractor.L[extractor.J], false)
                    val blockTimeUs = extractor.H
                    extractor.f(track, extractor.J * track.e / 1000 + blockTimeUs, extractor.O, sampleSize, 0)
                    extractor.J++
                }
                extractor.G = 0
                return
            }
            // For id 161 only the sizes returned by `k` are stored, and `G` stays 2, which id 165
            // requires.
            while (extractor.J < extractor.K) {
                val sizes = extractor.L
                sizes[extractor.J] = extractor.k(input, track, sizes[extractor.J], true)
                extractor.J++
            }
            return
        }
        when (id) {
            165 -> {
                if (extractor.G == 2) {
                    val track = tracks.get(extractor.M) as wa.b_2?
                    val blockAdditionalId = extractor.P
                    val blockAdditionalData: ec.q_2 = extractor.n
                    // Extra block data is kept only when `P` is 4 and the track's codec is
                    // "V_VP9"; otherwise it is skipped.
                    if (blockAdditionalId == 4 && "V_VP9" == track!!.b) {
                        blockAdditionalData.B(contentSize)
                        input.readFully(blockAdditionalData.a, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }
            16877 -> {
                extractor.e(id)
                val track = extractor.u
                val codecTag = track.g
                // Only two codec tags keep this element's bytes; for any other tag the bytes are
                // skipped.
                if (codecTag != 1685485123 && codecTag != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                track.N = bytes
                input.readFully(bytes, 0, contentSize)
            }
            16981 -> {
                extractor.e(id)
                val bytes = ByteArray(contentSize)
                extractor.u.i = bytes
                input.readFully(bytes, 0, contentSize)
            }
            18402 -> {
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                extractor.e(id)
                extractor.u.j = qa.t_2(1, bytes, 0, 0)
            }
            21419 -> {
                // The id bytes are right-aligned in a zeroed 4-byte buffer, e.g. 2 bytes 0x1A 0x45
                // become 00 00 1A 45, and then read back from position 0.
                Arrays.fill(seekEntryIdBytes.a, 0.toByte())
                input.readFully(seekEntryIdBytes.a, 4 - contentSize, contentSize)
                seekEntryIdBytes.E(0)
                extractor.w = seekEntryIdBytes.u().toInt()
            }
            25506 -> {
                extractor.e(id)
                val bytes = ByteArray(contentSize)
                extractor.u.k = bytes
                input.readFully(bytes, 0, contentSize)
            }
            30322 -> {
                extractor.e(id)
                val bytes = ByteArray(contentSize)
                extractor.u.v = bytes
                input.readFully(bytes, 0, contentSize)
            }
            else -> throw ka.v0_2.a("Unexpected id: $id", null)
        }
    }

    /**
     * Returns false for the presenter's own menu `d`; any other menu is cast to SubMenuBuilder and
     * passed to callback `f`, with false when there is no callback.
     */
    override fun z(menu: androidx.appcompat.view.menu.MenuBuilder): Boolean {
        val presenter = delegate as p.i_2
        if (menu === presenter.d) {
            return false
        }
        menu as androidx.appcompat.view.menu.SubMenuBuilder
        return presenter.f?.z(menu) ?: false
    }

    /**
     * Logs the additional-consent value, the CMP id, and one line per network with its consent
     * flag.
     */
    fun logConsentSettings(CMPId: Int, providerSettings: ConcurrentHashMap<String, kk.a_2>) {
        val context = tj.a_2.i().h()
        val message: String = "TCF Additional Consent: " + pj.m7_2.c(context)
        val logTag = ik.a_2.API

        logTag.c(message)

        logTag.c("CMP ID: $CMPId")
        logTag.c("Network Consent Reporting:")

        logTag.c("----------------------------")

        // Entries without a name or settings object, entries named "SupersonicAds", and entries
        // without the consent key are left out. distinctBy keeps only the first entry for each
        // name, so two entries named "X" log one line.
        val list = providerSettings.values
            .filter { settings ->
                settings.k != null && settings.k != "SupersonicAds" &&
                        settings.c != null && settings.c.has("")
            }
            .distinctBy { it.k }

        for (settings in list) {
            logTag.c("${settings.k}: ${settings.c?.optBoolean("")}")
        }
    }

    /**
     * The prefix is the delegate's name, or empty when delegate is null, followed by `a0.a_2.o` of
     * the type when the type is non-empty. An empty title returns the prefix alone.
     */
    fun buildTitle(title: String?, type: String?): String {
        val c = delegate as wj.c_2?
        val prefix = (c?.name ?: "") + (if (!TextUtils.isEmpty(type)) a0.a_2.o(" - ", type) else "")
        return if (TextUtils.isEmpty(title)) prefix else wi.a_2.d(prefix, " - ", title)
    }

    /**
     * Sends event 42 whose "ext1" is "<sv>;<consent value>", e.g. "2;…" for sv 2. If reading the
     * value fails, the error is logged and the event is still sent without ext1.
     */
    fun sendStatus(sv: Int) {
        val params = nk.a_2.e(1, false, false)
        try {
            val context = tj.a_2.i().h()
            params.put("ext1", "$sv;${pj.m7_2.c(context)}")
        } catch (e: Exception) {
            pj.v_2.a.a(e)
            ik.a_2.INTERNAL.a(uq.d_2.b(e))
        }
        val adEventInfo = pj.g2_2(42, params)
        pj.l8.l().e().j(adEventInfo)
    }

    /**
     * Throws NullPointerException for an unknown name; use `store` to get an entry that is created
     * when missing.
     */
    fun getProviderSettings(name: String): kk.a_2 {
        val settings = delegate as ConcurrentHashMap<String, kk.a_2>
        return settings[name]!!
    }

    /**
     * Returns the entry for `key`, creating one when missing with all four name fields set to the
     * key and five empty JSON objects.
     */
    fun store(key: String): kk.a_2 {
        val settings = delegate as ConcurrentHashMap<String, kk.a_2>
        var provider = settings[key]
        if (provider == null) {
            provider = kk.a_2()
            provider.a = key
            provider.b = key
            provider.k = key
            provider.l = key
            provider.d = JSONObject()
            provider.e = JSONObject()
            provider.f = JSONObject()
            provider.g = JSONObject()
            provider.c = JSONObject()
            // An empty key is never stored, so each call with it returns a new object.
            if (!TextUtils.isEmpty(key)) {
                settings.put(key, provider)
            }
        }
        return provider
    }
}
