/*
 * Top-level helpers for unrelated jobs: routing event parameters between a Bundle and a p_2
 * holder, listing and pinning shortcuts per API level, reading a string preference, preparing file
 * paths, fading in a TextView, parsing an HTTP or ICY status line, loading an ads module, and
 * decoding a binary mesh payload into KeyframeSet lists. routeParameter, putParameter and
 * getParameter all depend on classifyParameter, which reads the sets registered in p_2.b under
 * q_2.IAPParameters, so where a key is stored follows that registry. The other functions take
 * their inputs as arguments and share no state, except getStringPref, which reads
 * AppContext.appContext.
 */
@file:JvmName("AppUtils")

package app.support

import ads.animation.AnimatorBuilder
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import app.ads.AdsException
import app.dynamite.DynamiteLoader
import state.BackButtonState
import app.files.FileNames
import okhttp3.Protocol as HttpVersion
import app.logging.DeviceLog
import app.logging.LogLevel2
import exoutil.ParsableByteArray as ByteReader
import app.media.InflaterUtil
import app.mesh.KeyframeSet
import app.permission.PermissionChecker
import app.reflect.DescriptorRef
import app.serial.SerialDescriptor
import app.serial.WrappedDescriptor
import netlog.QueueEntry
import okhttp3.internal.http.StatusLine
import views.ViewListener
import com.facebook.appevents.p_2
import com.facebook.appevents.q_2
import com.google.android.gms.internal.ads.e71
import com.google.android.gms.internal.ads.i3_2
import ads4.AppContext
import io.beldato.xiconchanger.base.XicBaseActivity
import java.io.File
import java.net.ProtocolException
import java.util.zip.Inflater
import kotlin.math.ceil
import kotlin.math.ln
import kotlinx.serialization.internal.k2_2

@Volatile
var cachedList: ArrayList<Any?>? = null

@Volatile
var instance: QueueEntry? = null

/**
 * Stores value under key in the Bundle, in operationalData under q_2.IAPParameters, or in both, as
 * picked by the ordinal that BackButtonState.ordinal gives for classifyParameter(key). A missing
 * container is created only when its branch needs it, and the Pair hands both back so the caller
 * receives any new one. An ordinal other than 0, 1 or 2 returns the inputs unchanged, nulls
 * included.
 */
fun routeParameter(
    key: String,
    value: String,
    customEventsParams: Bundle?,
    operationalData: p_2?,
): Pair<Bundle?, p_2?> {
    // Local copies shadow the parameters so a branch can replace a null container before writing
    // to it.
    var customEventsParams = customEventsParams
    var operationalData = operationalData
    when (BackButtonState.ordinal(classifyParameter(key))) {
        0 -> {
            if (customEventsParams == null) {
                customEventsParams = Bundle()
            }
            customEventsParams.putCharSequence(key, value)
        }

        1 -> {
            if (operationalData == null) {
                operationalData = p_2()
            }
            operationalData.a(q_2.IAPParameters, key, value)
        }

        // Ordinal 2 writes to both containers, so either one may need creating here.
        2 -> {
            if (operationalData == null) {
                operationalData = p_2()
            }
            if (customEventsParams == null) {
                customEventsParams = Bundle()
            }
            operationalData.a(q_2.IAPParameters, key, value)
            customEventsParams.putCharSequence(key, value)
        }
    }
    return Pair(customEventsParams, operationalData)
}

/**
 * Routes like routeParameter, but both containers must already exist and are written in place, so
 * nothing is returned; an ordinal outside 0 to 2 stores nothing.
 */
fun putParameter(
    key: String,
    value: String,
    customEventsParams: Bundle,
    operationalData: p_2,
) {
    when (BackButtonState.ordinal(classifyParameter(key))) {
        0 -> customEventsParams.putCharSequence(key, value)
        1 -> operationalData.a(q_2.IAPParameters, key, value)
        2 -> {
            operationalData.a(q_2.IAPParameters, key, value)
            customEventsParams.putCharSequence(key, value)
        }
    }
}

/**
 * Looks up key first in the map that operationalData.a holds under q_2.IAPParameters, then as a
 * CharSequence in the Bundle; a null container is skipped.
 */
fun getParameter(key: String, customEventsParams: Bundle?, operationalData: p_2?): Any? {
    var value: Any? = null
    if (operationalData != null) {
        val parameters = operationalData.a
        if (parameters.containsKey(q_2.IAPParameters)) {
            value = (parameters[q_2.IAPParameters] as Map<*, *>?)?.get(key)
        }
    }
    val sequence = customEventsParams?.getCharSequence(key)
    // A non-null value from operationalData wins; the Bundle value is used only when that lookup
    // gave null, and the result is null when neither holds the key.
    return value ?: sequence
}

/**
 * Classifies [parameter] by the parameter sets registered for IAP parameters.
 */
fun classifyParameter(parameter: String): Int {
    // p_2.b maps q_2.IAPParameters to a Pair of sets: membership in the first gives 2, otherwise
    // membership in the second gives 3, and anything else, including a missing entry, gives 1.
    val parameterSets = p_2.b
    val restrictiveParams = (parameterSets[q_2.IAPParameters] as Pair<*, *>?)?.first as Set<*>?
    val implicitParams = (parameterSets[q_2.IAPParameters] as Pair<*, *>?)?.second as Set<*>?
    return if (restrictiveParams != null &&
                          restrictiveParams.contains(parameter))
                            // The first set is tested first, so a key listed in both sets is
                            // classified as 2.
                            2 else if (implicitParams != null &&
                          implicitParams.contains(parameter)) 3 else 1
}

/**
 * Follows k2_2 wrappers through their original descriptor, recursing until a WrappedDescriptor
 * returns its ref; any other descriptor type ends the search with null.
 */
fun unwrapOriginal(descriptor: SerialDescriptor): DescriptorRef? = when (descriptor) {
    is WrappedDescriptor -> descriptor.ref
    is k2_2 -> unwrapOriginal(descriptor.original)
    else -> null
}

/**
 * Picks the query by API level: 30 and up go through ShortcutQueries.getPinned, 25 to 29 ask
 * ShortcutManager directly, and older versions yield an empty list.
 */
fun getPinnedShortcuts(context: ContextWrapper): List<ShortcutInfoCompat> =
    when {
        Build.VERSION.SDK_INT >= 30 -> {
            val userShortcutManager = context.getSystemService(ShortcutManager::class.java)
            val shortcuts = ShortcutQueries.getPinned(userShortcutManager)
            ShortcutInfoCompat.wrap(context, shortcuts)
        }
        Build.VERSION.SDK_INT >= 25 -> {
            val userShortcutManager = context.getSystemService(ShortcutManager::class.java)
            // The manager's pinned list is copied into a fresh ArrayList before wrapping.
            val shortcuts: MutableList<ShortcutInfo> = ArrayList()
            shortcuts.addAll(userShortcutManager!!.getPinnedShortcuts())
            ShortcutInfoCompat.wrap(context, shortcuts)
        }
        else -> emptyList()
    }

/**
 * Reads a string from the private preferences file fileName through the application context; it
 * returns null both when the key is absent and when the stored value is not a String.
 */
fun getStringPref(fileName: String, key: String): String? {
    val context: Context = AppContext.appContext
    val sp: SharedPreferences? = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    return if (sp != null && sp.contains(key)) {
        try {
            sp.getString(key, "")
        } catch (e: ClassCastException) {
            var message = "Unity Ads failed to cast " + key + ": " + e.message
            if (message.length == 0) {
                message = "DO NOT USE EMPTY MESSAGES, use DeviceLog.entered() instead"
            }
            DeviceLog.log(LogLevel2.WARNING, message)
            null
        }
    } else {
        null
    }
}

/**
 * On API 26 and up, ShortcutManager.requestPinShortcut decides the result. Older versions need
 * INSTALL_SHORTCUT granted and a receiver for the install action before that broadcast is sent,
 * and true there means only that the broadcast went out, not that a shortcut was added.
 */
fun requestPinShortcut2(
    activity: XicBaseActivity,
    shortcut: ShortcutInfoCompat,
    callback: IntentSender?,
): Boolean = if (Build.VERSION.SDK_INT >= 26) {
    val manager = activity.getSystemService(ShortcutManager::class.java)
    manager!!.requestPinShortcut(shortcut.toShortcutInfo(), callback)
} else {
    val supported = if (Build.VERSION.SDK_INT >= 26) {
        val manager = activity.getSystemService(ShortcutManager::class.java)
        manager!!.isRequestPinShortcutSupported()
    } else if (PermissionChecker.checkPermission(activity, "com.android.launcher.permission.INSTALL_SHORTCUT") == PackageManager.PERMISSION_GRANTED) {
        var found = false
        val resolveInfos: List<ResolveInfo> = activity.getPackageManager().queryBroadcastReceivers(Intent("com.android.launcher.action.INSTALL_SHORTCUT"), 0)
        // A receiver qualifies when it demands no permission or exactly the install permission;
        // the loop stops at the first one.
        for (resolveInfo in resolveInfos) {
            val permission = resolveInfo.activityInfo.permission
            if (TextUtils.isEmpty(permission) || "com.android.launcher.permission.INSTALL_SHORTCUT" == permission) {
                found = true
                break
            }
        }
        found
    } else {
        false
    }
    if (!supported) {
        false
    } else {
        val intent = shortcut.addToIntent(Intent("com.android.launcher.action.INSTALL_SHORTCUT"))
        if (callback == null) {
            activity.sendBroadcast(intent)
        } else {
            // With a callback, an ordered broadcast is sent so the receiver created by d_2(14,
            // callback), passed as the result receiver, runs after the other receivers, starting
            // from result code -1 with no data or extras.
            activity.sendOrderedBroadcast(
                intent,
                null,
                com.facebook.internal.d_2(14, callback),
                null, -1, null, null,
            )
        }
        true
    }
}

/**
 * Returns whether the [EditText] accepts input, i.e. its input type is not [InputType.TYPE_NULL].
 */
fun EditText.hasInputText(): Boolean = this.getInputType() != InputType.TYPE_NULL

/**
 * A signed Byte is a UTF-8 continuation byte when it lies in 0x80..0xBF, which is -128..-65, so
 * anything above -65 is not: 0x80 (-128) and 0xBF (-65) give false, 0x41 (65) and 0xC3 (-61) give
 * true.
 */
fun Byte.isNotContinuationByte() = this > -65 // 0b10111111

/**
 * Ensures dir exists as a directory and returns filename inside it; a regular file at that path is
 * deleted first so mkdirs can create the directory there. A null dir makes the File constructor
 * throw NullPointerException.
 */
fun getDirFile(dir: String?, filename: String): File {
    val file = File(dir)
    if (file.isFile()) {
        file.delete()
    }
    if (!file.exists()) {
        file.mkdirs()
    }
    return File(file, filename)
}

fun getTempFile(dir: String?, filename: String): File {
    val f = File(dir)
    if (f.isFile()) {
        f.delete()
    }
    if (!f.exists()) {
        f.mkdirs()
    }
    // Same directory handling as getDirFile; the name comes from FileNames.concat with ".temp".
    return File(f, FileNames.concat(filename, ".temp"))
}

/**
 * Animates the view's alpha from 0 to 1 over 300 ms, starting at once, with ViewListener(2, view)
 * attached before the animator is built.
 */
fun fadeInView(view: TextView) {
    val animator = AnimatorBuilder(0)
    animator.target = view
    animator.listeners.add(ViewListener(2, view))
    animator.duration = 300L
    animator.propertyName = "alpha"
    animator.createAnimator(0.0f, 1.0f).start()
}

/**
 * Splits a status line into protocol, three-digit code and optional message, throwing
 * ProtocolException for any other shape; for example "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404
 * and "Not Found".
 */
fun parseStatusLine(statusLine: String): StatusLine {
    // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
    // 0 1 2 3 4 5 6 7 8 9 10 11 12
    // H T T P / 1 . 0   4 0 4   N o t   F o u n d
    // 0 1 2 3 4 5 6 7 8 9 10 11 12
    // I C Y   2 0 0   O K
    // 0 1 2 3 4 5 6 7 8
    val httpVersion: HttpVersion
    // Index where the three-digit code begins: 9 after "HTTP/1.x " and 4 after "ICY "; the message
    // starts 4 characters later.
    var messageStart: Int

    if (statusLine.startsWith("HTTP/1.")) {
        // A length of at least 9 guarantees index 8 exists, and that character must be the space
        // after the version.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // The minor version is the digit at index 7; only 0 and 1 are accepted, so "HTTP/1.2 200
        // OK" is rejected.
        val httpMinorVersion: Int = statusLine[7] - '0'
        messageStart = 9
        when (httpMinorVersion) {
            0 -> httpVersion = HttpVersion.HTTP_1_0
            1 -> httpVersion = HttpVersion.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else if (statusLine.startsWith("ICY ")) {
        // Shoutcast uses ICY instead of "HTTP/1.0".
        messageStart = 4
        httpVersion = HttpVersion.HTTP_1_0
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

     // Parse response code like "200". Always 3 digits.
     if (statusLine.length < messageStart + 3) {
       throw ProtocolException("Unexpected status line: $statusLine")
     }
     // A non-numeric code such as "HTTP/1.1 2x0" turns the NumberFormatException into
     // ProtocolException.
     val statusCode: Int = try {
       statusLine.substring(messageStart, messageStart + 3).toInt()
     } catch (_: NumberFormatException) {
       throw ProtocolException("Unexpected status line: $statusLine")
     }

     // Parse an optional response message like "OK" or "Not Modified". If it
     // exists, it is separated from the response code by a space.
     var message: String
     // A line ending right after the code, like "HTTP/1.1 200", gets no message text; extra text
     // must follow a space, so "HTTP/1.1 2000" is rejected.
     if (statusLine.length > messageStart + 3) {
       if (statusLine[messageStart + 3] != ' ') {
         throw ProtocolException("Unexpected status line: $statusLine")
       }
       message = statusLine.substring(messageStart + 4)
     } else {
       message = ""
     }

    return StatusLine(httpVersion, statusCode, message)
}

/**
 * Loads the ads dynamite module at DynamiteLoader.defaultVersion and rethrows any Exception as
 * AdsException, so callers handle one checked type; Errors are not caught and pass through
 * unchanged.
 */
@Throws(AdsException::class)
fun loadAdsModule(context: Context): DynamiteLoader =
    try {
        DynamiteLoader.load(
            context,
            DynamiteLoader.defaultVersion,
            "com.google.android.gms.ads.dynamite",
        )
    } catch (e: Exception) {
        throw AdsException(e)
    }

/**
 * Decodes a versioned container into one KeyframeSet per mesh block, returning null for malformed
 * input at each checked point. After a version byte of 0 and 7 skipped bytes, a signature selects
 * a deflated or raw body, which is walked as size-prefixed blocks.
 */
fun parseDataChunks(reader: ByteReader): ArrayList<KeyframeSet>? {
            // Only version 0 is parsed; anything else yields null.
            if (reader.readUnsignedByte() != 0) return null
            reader.skipBytes(7)
            // Starts as the input reader and is replaced by the inflated buffer when the body is
            // compressed; all block parsing reads from this variable.
            var csgObjOrDirData: ByteReader = reader
    val signature = reader.readInt()
    // 0x64666C38 ("dfl8"): deflate-compressed payload
    if (signature == 1684433976) {
                val pngChunk = ByteReader()
                // Inflater(true) expects raw deflate data without a zlib header; end() runs on
                // every outcome, success, false or throw, to release its native memory.
                val inflater = Inflater(true)
                val inflated = try {
                    InflaterUtil.inflate(reader, pngChunk, inflater)
                } catch (e: Throwable) {
                    inflater.end()
                    throw e
                }
                // A false result from InflaterUtil.inflate counts as corrupt input and yields
                // null.
                if (!inflated) {
                    inflater.end()
                    return null
                }
                inflater.end()
                csgObjOrDirData = pngChunk
            } else if (signature != 1918990112) {
                // neither compressed nor 0x72617720 ("raw ") payload
                return null
            }
            // Positions are within whichever reader holds the body; an empty body skips the loop
            // and returns an empty list.
            var blockStart = csgObjOrDirData.position
            val blockEnd = csgObjOrDirData.limit
            val points = ArrayList<KeyframeSet>()
            while (blockStart < blockEnd) {
                // The size counts from the block's start, so a block at 12 with size 40 ends at
                // 52; a size of zero or less, or an end past the limit, returns null, which also
                // prevents an endless loop.
                val blockEndFinal = csgObjOrDirData.readInt() + blockStart
                if (blockEndFinal <= blockStart || blockEndFinal > blockEnd) {
                    return null
                }
                val blockType = csgObjOrDirData.readInt()
        // 0x6D657368 ("mesh") block
                if (blockType == 1835365224) {
                    // Vertex count is capped at 10000 and key count at 32000, so a corrupt header
                    // cannot allocate huge arrays.
                    val vc: Int = csgObjOrDirData.readInt()
                    if (vc < 0 || vc > 10000) {
                        return null
                    }
                    val vertices = FloatArray(vc)
                    for (i in 0 until vc) {
                        // Each vertex value is stored as the raw 32-bit pattern of a float.
                        vertices[i] = Float.fromBits(csgObjOrDirData.readInt())
                    }
                    val kc: Int = csgObjOrDirData.readInt()
                    if (kc < 0 || kc > 32000) {
                        return null
                    }
                    val log2 = ln(2.0)
                    // vBits is ceil(log2(2 * vc)); for vc = 100, log2(200) is about 7.64, so 8 is
                    // passed to delta.i.
                    val vBits = ceil(ln(vc * 2.0) / log2).toInt()
                    val keyData: ByteArray = csgObjOrDirData.data
                    val BITS_PER_BYTE = 8
                    val delta = e71(keyData, keyData.size, 7, 0.toByte())
                    // The position handed to delta.r is the reader's byte position times 8, so
                    // byte 40 becomes 320.
                    delta.r(csgObjOrDirData.position * BITS_PER_BYTE)
                    val deltaData = FloatArray(kc * 5)
                    val index = IntArray(5)
                    var deltaIndex = 0
                    for (k in 0 until kc) {
                        for (i in 0..4) {
                            // zigzag-encoded delta to the previous index
                            val bits = delta.i(vBits)
                            // Zigzag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2, and 5 gives 2
                            // xor -1 = -3; each of the five slots keeps its own running index, and
                            // a result outside 0 until vc returns null.
                            val next = (bits shr 1 xor -(bits and 1)) + index[i]
                            if (next >= vc || next < 0) {
                                return null
                            }
                            // deltaData holds kc rows of five floats, each copied from the vertex
                            // table by index.
                            deltaData[deltaIndex++] = vertices[next]
                            index[i] = next
                        }
                    }
                    // align to the next byte boundary
                    delta.r((delta.g() + 7) and 7.inv())
                    // The rounding above adds 7 and clears the low three bits, so 1234 becomes
                    // 1240 while 1240 stays.
                    val layerCount = delta.i(32)
                    // every layer header takes at least 8 + 8 + 32 bits
                    val remainingBits = keyData.size.toLong() * BITS_PER_BYTE - delta.g()
                    // With 100 bits remaining at most 2 layers pass, since 3 * 48 = 144; the Long
                    // multiply keeps a huge layerCount from overflowing.
                    if (layerCount < 0 || layerCount.toLong() * 48 > remainingBits) {
                        return null
                    }
                    val keyframes = arrayOfNulls<i3_2>(layerCount)
                    for (layer in 0 until layerCount) {
                        val status: Int = delta.i(BITS_PER_BYTE)
                        val direction: Int = delta.i(BITS_PER_BYTE)
                        val embed: Int = delta.i(32)
                        // Per-layer point count is capped at 128000; iBits is sized like vBits but
                        // from kc, so kc = 1000 gives ceil(log2 2000) = 11.
                        if (embed < 0 || embed > 128000) {
                            return null
                        }
                        val iBits = ceil(ln(kc * 2.0) / log2).toInt()
                        // keyIndex restarts at 0 for every layer and accumulates zigzag deltas,
                        // which must keep it within 0 until kc.
                        var keyIndex = 0
                        val points1 = FloatArray(embed * 3)
                        val path = FloatArray(embed * 2)
                        for (i in 0 until embed) {
                            val bits = delta.i(iBits)
                            keyIndex += (bits shr 1 xor -(bits and 1))
                            if (keyIndex < 0 || keyIndex >= kc) {
                                return null
                            }
                            // The first three floats of a row go to points1 and the last two to
                            // path, so a layer of embed points fills 3 * embed and 2 * embed
                            // floats.
                            points1[i * 3] = deltaData[keyIndex * 5]
                            points1[i * 3 + 1] = deltaData[keyIndex * 5 + 1]
                            points1[i * 3 + 2] = deltaData[keyIndex * 5 + 2]
                            path[i * 2] = deltaData[keyIndex * 5 + 3]
                            path[i * 2 + 1] = deltaData[keyIndex * 5 + 4]
                        }
                        keyframes[layer] = i3_2(status, points1, path, direction)
                    }
                    points.add(KeyframeSet(keyframes))
                }
                // Jumping to blockEndFinal skips non-mesh blocks and any bytes consumed through
                // delta, since delta works on the byte array and does not move this reader's
                // position.
                csgObjOrDirData.position = blockEndFinal
                blockStart = blockEndFinal
            }
            return points
        }
