package ads.net

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.widget.ActionMenuView

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.internal.ads.aj_2
import com.google.android.gms.internal.ads.c71
import com.google.android.gms.internal.ads.cj_2
import com.google.android.gms.internal.ads.dj_2
import com.google.android.gms.internal.ads.fj0
import com.google.android.gms.internal.ads.fk_2
import com.google.android.gms.internal.ads.is_2
import com.google.android.gms.internal.ads.jg0
import com.google.android.gms.internal.ads.jm1
import com.google.android.gms.internal.ads.ju0
import com.google.android.gms.internal.ads.kj_2
import com.google.android.gms.internal.ads.nt
import com.google.android.gms.internal.ads.pk_2
import com.google.android.gms.internal.ads.si
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.internal.ads.vl1
import com.google.android.gms.internal.ads.xi
import com.google.android.gms.internal.ads.xp0
import com.google.android.gms.internal.ads.yb1
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory

import ec.s_2

import hs.g0_2

import http.HttpResponse

import j.y_2

import java.io.IOException

import network.NetworkException

import o.m_2
import o.w_2
import o.x_2

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import sc.c0_2

/**
 * Each constructor fixes [type]. A method only works for the type whose [target] it casts to; on
 * any other type the cast throws ClassCastException.
 */
open class MultiPurposeTask : Callback, c71, xp0, x_2, ae.f_2, wg.j_2 {
    /** Selects which of the task's behaviours this instance provides. */
    val type: Int

    /** Object this task works on; its type depends on [type]. */
    var target: Any? = null

    /** State flag; its meaning depends on [type]. */
    var flag: Boolean = false

    /**
     * Joins values with ", ". While flag is set nothing has been appended yet, so 1, 2, 3 give "1,
     * 2, 3". The StringBuilder constructor starts with flag set.
     */
    override fun a(entry: wg.i_2, value: Int) {
        val str = target as StringBuilder
        if (flag)
            flag = false
        else
            str.append(", ")
        str.append(value)
    }

    /**
     * Sends the stored offline signals as one proto and clears the tables,
     * or deletes the whole database when [flag] is set.
     */
    override fun b_5(obj: Any?): Any? {
        val owner = target as nt
        val isDelete = flag
        val db = obj as SQLiteDatabase

        // The delete path returns before the database is read, so nothing is sent.
        if (isDelete) {
            (owner.c as Context).deleteDatabase("OfflineUpload.db")
            return null
        }

        val requestProtos = ArrayList<aj_2>()
        val cursor = db.query("offline_signal_contents", arrayOf("serialized_proto_data"), null, null, null, null, null)

        // Rows that fail to parse are logged and skipped; the rest are still sent.
        while (cursor.moveToNext()) {
            val protoData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"))
            try {
                requestProtos.add(aj_2.O(protoData))
            } catch (e: jm1) {
                tc.i_2.c("Unable to deserialize proto from offline signals database:")
                tc.i_2.c(e.message)
            }
        }
        cursor.close()

        val context = owner.c as Context
        val vlVar = dj_2.z()

        val packageName = context.packageName
        vlVar.b()
        (vlVar.c as dj_2).E(packageName)

        val str: String = Build.MODEL
        vlVar.b()
        (vlVar.c as dj_2).F()

        val valueOf = is_2.t(db, 0)
        vlVar.b()
        (vlVar.c as dj_2).B(valueOf)

        vlVar.b()
        (vlVar.c as dj_2).A(requestProtos)

        val currentTimeMillis = is_2.t(db, 1)
        vlVar.b()
        (vlVar.c as dj_2).C(currentTimeMillis)

        val valueOf2 = is_2.t(db, 3)
        vlVar.b()
        (vlVar.c as dj_2).H(valueOf2)

        val currentTimeMillis2 = System.currentTimeMillis()
        vlVar.b()
        (vlVar.c as dj_2).D(currentTimeMillis2)

        val cursor2 = is_2.C(db, 2)
        var longValue = 0L
        // With no row for statistic 2, 0 is sent.
        if (cursor2.count > 0) {
            cursor2.moveToNext()
            val str2 = cursor2.getLong(cursor2.getColumnIndexOrThrow("value"))
            longValue = str2
        }
        cursor2.close()
        vlVar.b()
        (vlVar.c as dj_2).G(longValue)

        val protoBuf = vlVar.e() as dj_2

        // The largest M() among entries whose N() is 2 becomes last_successful_request_time. If
        // none qualify, t stays 0 and the stored value is left as it was.
        var t = 0L
        for (proto in requestProtos) {
            if (proto.N() == 2 && proto.M() > t) {
                t = proto.M()
            }
        }

        if (t != 0L) {
            val contentValues = ContentValues()
            contentValues.put("value", t)
            db.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null)
        }

        val st = owner.d as si
        // The logger is changed only while st.c holds, and under its lock. A NullPointerException
        // there is reported instead of aborting the upload.
        synchronized(st) {
            if (st.c) {
                try {
                    st.b.b()
                    (st.b.c as pk_2).H(protoBuf)
                } catch (e3: NullPointerException) {
                    val reporter = nc.j_2.C.h
                    reporter.f("AdMobClearcutLogger.modify", e3)
                }
            }
        }

        val versionInfoParcel: VersionInfoParcel = owner.e as VersionInfoParcel
        val vlVar2: vl1 = kj_2.A()


        val clientJar = versionInfoParcel.c

        vlVar2.b()
        (vlVar2.c as kj_2).B(clientJar)
        val clientJar2 = versionInfoParcel.d


        val providerJar = clientJar2

        vlVar2.b()
        (vlVar2.c as kj_2).C(providerJar)

        val clientJarType = if (versionInfoParcel.e) 0 else 2
        vlVar2.b()
        (vlVar2.c as kj_2).z(clientJarType)

        val protoBuf2 = vlVar2.e() as kj_2
        st.a(fj0(29, protoBuf2))
        st.b(0x2714)
        // Tables are cleared only after every value above has been read and handed to st. An
        // exception earlier leaves the rows in place for the next run.
        db.delete("offline_signal_contents", null, null)
        is_2.D(db, "failed_requests")
        is_2.D(db, "total_requests")
        is_2.D(db, "completed_requests")
        return null
    }

    /**
     * If the internal flag is not set, waits for flag to be signalled.
     *
     * @throws InterruptedException if the current thread is interrupted while waiting
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun awaitFlag() {
        // A loop, not a single check: wait() may return spuriously or after the flag was reset, so
        // the flag is read again each time.
        while (!flag) {
            (this as Object).wait()
        }
    }

    /** If the internal flag is not set, waits for flag to be signalled, then restores any interrupt it swallowed. */
    @Synchronized
    fun awaitFlagUninterruptibly() {
        // Interrupts are remembered rather than thrown, so the wait goes on until the flag is set.
        var wasInterrupted = false
        while (!flag) {
            try {
                (this as Object).wait()
            } catch (e: InterruptedException) {
                wasInterrupted = true
            }
        }
        if (wasInterrupted) {
            // Restores the interrupt status so callers further up still see it.
            Thread.currentThread().interrupt()
        }
    }

    override fun e(menu: m_2, allClosing: Boolean) {
        val actionBar = target as y_2
        // Guards against reentry: a nested call made while this one runs returns at once. The flag
        // is cleared at the end so later closes run.
        if (flag)
            return
        flag = true
        val menuView: ActionMenuView? = actionBar.a.a.b
        if (menuView != null) {
            val presenter = menuView.u
            if (presenter != null) {
                presenter.j()
                val popup: w_2? = presenter.u
                if (popup != null && popup.b())
                    popup.j.dismiss()
            }
        }

        actionBar.b.onPanelClosed(108, menu)

        flag = false
    }

    /** Resets the internal flag to the initial state. */
    @Synchronized
    fun reset() {
        flag = false
    }

    /** @return true if the internal flag was already signalled, false otherwise */
    fun isFlagSet(): Boolean = flag

    /** Instantly signal the internal flag */
    @Synchronized
    fun setFlag() {
        flag = true
        (this as Object).notifyAll()
    }

    /** @return true if the internal flag is signalled, false otherwise */
    @Synchronized
    fun isFlagSetSynchronized(): Boolean = flag

    /**
     * Reports whether the first [length] characters read as right-to-left, judged by the first
     * character with a strong direction. Falls back to [isFlagSet] when no estimator is set or
     * no such character is found.
     */
    fun checkDirectionality(chars: CharSequence?, length: Int): Boolean {
        // Rejects a null sequence or a length outside 0..chars.length.
        if (chars == null || length < 0 || chars.length - length < 0) {
            throw IllegalArgumentException()
        }
        val directionalityEstimator = target as q0.e_2? ?: return isFlagSet()
        // 0: right-to-left, 1: left-to-right, 2: not decided yet
        var state = 2
        var i = 0
        // Stops at the first character with a strong direction; later characters are not examined.
        while (i < length && state == 2) {
            state = when (Character.getDirectionality(chars[i]).toInt()) {
                // Character.getDirectionality codes: 0 is LEFT_TO_RIGHT, and 14 and 15 are its
                // embedding and override.
                0, 14, 15 -> 1
                // 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, and 16 and 17 the
                // right-to-left embedding and override. For "12 abc" the result is false, decided
                // at 'a', since digits and spaces are weak or neutral.
                1, 2, 16, 17 -> 0
                else -> 2
            }
            i++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> isFlagSet()
        }
    }

    /** Resets the internal flag to the initial state. */
    fun clearFlag() {
        flag = false
    }

    /** Resets the internal flag to the initial state. */
    fun unsetFlag() {
        flag = false
    }

    /**
     * Signals the internal flag. If was already signalled since the last call to [reset], does nothing.
     *
     * @return true if this call signalled the internal flag, false otherwise
     */
    @Synchronized
    fun trySignal(): Boolean {
        // Only the first signal after a reset wakes waiters; later calls return false without
        // notifying.
        if (flag)
            return false
        // Set before notifyAll so threads woken in awaitFlag see true when they check again.
        flag = true
        (this as Object).notifyAll()
        return true
    }

    /** Write byte to internal buffer. */
    fun writeByte(value: Byte) {
        val output = target as androidx.room.a0_2
        output.o(value.toString())
    }

    /** Write char to internal buffer. */
    fun writeChar(value: Char) {
        val output = target as androidx.room.a0_2
        output.e(output.c, 1)
        (output.d as CharArray)[output.c++] = value
    }

    override fun onFailure(call: Call, e: IOException) {
        val continuation = target as sr.k<Any>
        continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        val continuation = target as sr.k<Any>
        val body = response.body
        val code = response.code

        if (body == null) {
            // A response without a body fails with its status code.
            continuation.resumeWith(Result.failure(NetworkException("Empty response", code, null, null, null, "refactored-okhttp")))
            return
        }

        if (!response.isSuccessful) {
            // The body is closed here because on failure it is never handed to the caller.
            body.close()
            continuation.resumeWith(Result.failure(NetworkException("Network request failed with code $code", code, null, null, null, "refactored-okhttp")))
            return
        }

        try {
            // With flag set the caller gets the open stream and must close it. Otherwise bytes()
            // reads the whole body and closes it.
            val payload: Any = if (flag) body.byteStream() else body.bytes()
            val status = response.code
            val headers = response.headers.toMultimap()
            val responseUrl = response.request.url.toString()
            val negotiatedProtocol = response.protocol.toString()
            // A missing or non-numeric Content-Length gives -1.
            val bodySize = response.header("Content-Length")?.toLongOrNull() ?: -1L

            continuation.resumeWith(
                Result.success(
                    HttpResponse(
                        payload,
                        status,
                        headers,
                        responseUrl,
                        negotiatedProtocol,
                        "refactored-okhttp",
                        bodySize
                    )
                )
            )
        } catch (t: Exception) {
            // Reading the body can throw; the body is closed before the continuation fails.
            body.close()
            continuation.resumeWith(Result.failure(t))
        }
    }

    /** Write int to internal buffer. */
    fun writeInt(value: Int) {
        val output = target as androidx.room.a0_2
        output.o(value.toString())
    }

    /** Write long to internal buffer. */
    fun writeLong(value: Long) {
        val output = target as androidx.room.a0_2
        output.o(value.toString())
    }

    /** Write string to internal buffer. */
    fun writeString(value: String) {
        val output = target as androidx.room.a0_2
        output.o(value)
    }

    /** Write short to internal buffer. */
    fun writeShort(value: Short) {
        val output = target as androidx.room.a0_2
        output.o(value.toString())
    }

    /** Writes the value in double quotes, escaping the characters that need it. */
    fun writeQuotedString(value: String) {
        val out = target as androidx.room.a0_2

        val len: Int = value.length + 2    // room for the two quotes
        out.e(out.c, len)

        val buf = out.d as CharArray
        val start = out.c
        // The value's text starts one past the opening quote.
        val first = start + 1
        buf[start] = '"'

        val length = value.length
        // Fast path: copy the whole value, then scan it. A value needing no escape only gets its
        // closing quote written afterwards.
        value.toCharArray(buf, first, 0, length)
        val last = length + first

        for (i in first until last) {
            val c = buf[i]
            val markers = g0_2.b
            // Marker 0, or a code past the end of the table, means the character is written as is.
            if (c.code < markers.size && markers[c.code] != 0.toByte()) {
                // An escape is needed: rewrite the rest of the value character by character.
                var pos = i
                // Resumes at the value index of the first character needing an escape, overwriting
                // the copied text from there. With first = 11 and the hit at buf[13], index starts
                // at 2.
                for (index in i - first until value.length) {
                    out.e(pos, 2)
                    val ch = value[index]
                    val escapeMarkers = g0_2.b
                    if (ch.code < escapeMarkers.size) {
                        val marker = escapeMarkers[ch.code]
                        if (marker != 0.toByte()) {
                            // Marker 1 takes the replacement text from g0_2.a. Any other marker is
                            // written as a backslash followed by the marker as a character.
                            if (marker == 1.toByte()) {
                                val escaped = g0_2.a[ch.code]!!
                                out.e(pos, escaped.length)
                                val target = out.d as CharArray
                                escaped.toCharArray(target, pos, 0, escaped.length)
                                pos += escaped.length
                                out.c = pos
                                continue
                            }
                            val target = out.d as CharArray
                            target[pos] = '\\'
                            target[pos + 1] = marker.toInt().toChar()
                            pos += 2
                            out.c = pos
                            continue
                        }
                    }
                    (out.d as CharArray)[pos] = ch
                    pos++
                }
                out.e(pos, 1)
                (out.d as CharArray)[pos] = '"'
                out.c = pos + 1
                return
            }
        }

        // No escapes: the closing quote goes right after the copied text, so "ab" written at c = 0
        // leaves c = 4.
        buf[last] = '"'
        out.c = last + 1
    }

    override fun toString(): String {
        return when (type) {
            // The error is shown only when flag is false.
            8   -> if (flag) "valid:$flag" else "valid:$flag, IronSourceError:${target as ik.b_2?}"
            else                            -> super.toString()
        }
    }

    fun onIdle() {}

    fun onReset() {}

    /**
     * Runs the task on the current thread, unless another one is already running here or
     * [alwaysUseHandler] is set; then it is posted to the handler instead.
     *
     * @param task the task to execute
     * @param alwaysUseHandler whether to always post the task
     */
    @Synchronized
    fun runOrPost(task: v5.x_2, alwaysUseHandler: Boolean) {
        // flag marks a task running here. The lock is reentrant, so only a call made from inside
        // task.a() on this thread sees it and is posted instead of nested. Other threads block on
        // the lock until the task ends.
        if (flag || alwaysUseHandler) {
            (target as Handler).obtainMessage(1, task).sendToTarget()
        } else {
            flag = true
            task.a()
            flag = false
        }
    }

    override fun z(menu: m_2): Boolean {
        val actionBar = target as y_2
        actionBar.b.onMenuOpened(108, menu)
        return true
    }

    override fun zza(): Any? {
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$0`(target as Context, flag)
    }

    override fun zzb(obj: Any?) {
        val collector = target as jg0
        val signalsBundle = obj as Bundle

        // Nothing is collected when F() returns true.
        if ((collector.c as c0_2).F()) {
            return
        }

        // ad_types may arrive as a list or an array. Any other value, and any non-string item,
        // adds no formats.
        val adTypes = signalsBundle.get("ad_types") ?: emptyList<String>()
        val adTypeList = when (adTypes) {
            is List<*> -> adTypes.filterIsInstance<String>()
            is Array<*> -> if (adTypes.isArrayOf<String>()) adTypes.filterIsInstance<String>() else emptyList()
            else -> emptyList()
        }
        val adFormatList = mutableListOf<fk_2>()
        // Unknown ad type names still add an UNSPECIFIED entry, so the list holds one entry per
        // name.
        for (adType in adTypeList) {
            when (adType) {
                "banner" -> adFormatList.add(fk_2.BANNER)
                "interstitial" -> adFormatList.add(fk_2.INTERSTITIAL)
                "native" -> adFormatList.add(fk_2.NATIVE_APP_INSTALL)
                "rewarded" -> adFormatList.add(fk_2.REWARD_BASED_VIDEO_AD)
                else -> adFormatList.add(fk_2.AD_FORMAT_TYPE_UNSPECIFIED)
            }
        }

        val info = yb1.c(yb1.c(signalsBundle, "device"), "network")
        // A missing state reads as -1 and, like any key not in jg0.j, maps to UNSPECIFIED.
        val cnt = info.getInt("active_network_state", -1)
        val contentNetworkType = jg0.j.get(cnt, cj_2.UNSPECIFIED) as cj_2

        val capturedState = xi.z()
        // A missing cnt defaults to -2, not -1, so only an explicit -1 sets i to 2. Every other
        // value, absence included, sets i to 1.
        val cnt2 = signalsBundle.getInt("cnt", -2)
        val gnt = signalsBundle.getInt("gnt", 0)
        if (cnt2 == -1) {
            collector.i = 2
        } else {
            collector.i = 1
            when (cnt2) {
                0 -> {
                    capturedState.b()
                    (capturedState.c as xi).A(2)
                }
                1 -> {
                    capturedState.b()
                    (capturedState.c as xi).A(3)
                }
                else -> {
                    capturedState.b()
                    (capturedState.c as xi).A(1)
                }
            }
            // A missing gnt reads as 0 and, like any unlisted value, maps to 1.
            val adNetwork = when (gnt) {
                1, 2, 4, 7, 11, 16 -> 2
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
                13 -> 4
                else -> 1
            }
            capturedState.b()
            (capturedState.c as xi).B(adNetwork)
        }

        val protoBuf = capturedState.e() as xi

        val adDetails = ju0(this, flag, adFormatList, protoBuf, contentNetworkType)
        val service = collector.d
        (service as u80).A(adDetails)
    }

    override fun zza(error: Throwable?) {
        tc.i_2.c("Failed to get signals bundle")
    }

    /**
     * Creates a task that only knows its type.
     */
    constructor(type: Int, marker: Char) : super() {
        this.type = type
    }

    /**
     * Creates a task for the given type and target.
     *
     * @param di the object the task works on.
     */
    @JvmOverloads
    constructor(i: Int, di: Any?, isCompleted: Boolean = false) : super() {
        this.type = i
        this.target = di
        this.flag = isCompleted
    }

    /**
     * Type 11 gets a main-looper handler as its target; every other type starts with the flag set.
     */
    constructor(marker: Byte, type: Int) : super() {
        this.type = type
        when (type) {
            // The handler is bound to the main looper, so messages sent to it are handled on the
            // main thread.
            11 -> target = Handler(Looper.getMainLooper(), of.a_2(1))
            else -> flag = true
        }
    }

    /**
     * Creates a writer task with the flag set.
     *
     * @param i output to write to.
     */
    constructor(i: androidx.room.a0_2) : super() {
        this.type = 4
        this.target = i
        flag = true
    }

    /**
     * Creates a task whose target is the shared [s_2.a] instance.
     */
    constructor(marker: Int) : super() {
        this.type = 3
        this.target = s_2.a
    }

    /**
     * Creates a directionality check.
     *
     * @param directionalityEstimator the estimator; when null the fallback value is used
     * @param fallback the result returned when the direction can't be decided
     */
    constructor(directionalityEstimator: q0.e_2, fallback: Boolean) : this(9, directionalityEstimator) {
        // flag holds the value checkDirectionality returns when no direction is found.
        this.flag = fallback
    }

    /**
     * Creates a task that appends values to the given builder.
     */
    constructor(i: StringBuilder) : this(14, i, true)
}
