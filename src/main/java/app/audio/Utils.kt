/*
 * Standalone helpers for mapping codes to labels, packing flags, hashing, concatenating text,
 * logging, registering receivers, stamping events and releasing resources. The StringBuilder
 * helpers change the builder they receive. Repeated calls on one builder therefore accumulate
 * text, and each returned string holds everything appended so far.
 */
@file:JvmName("Utils")

package app.audio

import android.content.BroadcastReceiver
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.drm.DrmManagerClient
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.util.Log
import messages.MessageFactory
import com.smaato.sdk.ng.analytics.ReportingEvent
import checks.Assertions
import executors.ExecutorUtil
import wrappers.WrappedConnection
import sinks.ConnectionSink
import transport.Payload
import transport.Transport
import transport.TransportType
import core.Connection
import core.Resource
import durations.DurationMark
import app.diagnostics.DiagnosticEventFactory
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * Shared helper functions.
 */
fun logMessage(messageType: Int, prefix: String, tag: String) {
    // The number is appended as decimal text, so prefix "code=" and type 7 report "code=7".
    val message = prefix + messageType
    Assertions.reportIfDebug(tag, message)
}

/**
 * Codes 1 to 8 map to fixed labels; for example, 5 gives "NETWORK". Any other value returns the
 * four-letter text "null", not a null reference.
 */
fun categoryName(category: Int): String =
    when (category) {
        1 -> "API"
        2 -> "ADAPTER_API"
        3 -> "CALLBACK"
        4 -> "ADAPTER_CALLBACK"
        5 -> "NETWORK"
        6 -> "INTERNAL"
        7 -> "NATIVE"
        8 -> "EVENT"
        else -> "null"
    }

fun notifyConnection(sink: ConnectionSink, connection: Connection) {
    // Only a WrappedConnection reaches the sink, and it is passed as its inner connection; any
    // other Connection is dropped without notice.
    if (connection is WrappedConnection) {
        sink.accept(connection.inner)
    }
}

fun readBytesToResult(
    transport: Transport,
    bytes: ByteArray,
    length: Int
): Payload {
    // The callback and the final build share this context, so the Payload holds whatever the
    // callback added before write returned.
    val sendContext = MessageFactory.create()
    val callback = CallbackAdapter(20,sendContext)

    transport.write(
        bytes,
        0,
        length,
        TransportType.BYTES,
        callback
    )
    return Payload(sendContext.build())
}

fun packFlags(a: Int, b: Int, c: Int): Int {
    // Bit 0x80 is always set whatever the inputs; for example, 0x01, 0x02 and 0x04 give 0x87.
    return a or b or c or 0x80
}

fun isTerminalCode(code: Int): Boolean {
    // Codes outside 1 to 5 throw NullPointerException, so callers must pass only these values.
    return when (code) {
        1,2,3 -> false
        4 -> true
        5 -> true
        else -> throw NullPointerException()
    }
}

fun longToDouble(durationMs: Long): Double {
    val mark = DurationMark(durationMs)
    return DiagnosticEventFactory.durationValue(mark)
}

fun combineHash(seed: Int, multiplier: Int, list: List<*>): Int {
    // Int arithmetic wraps on overflow; a list hash of 10, seed 3 and multiplier 31 give (10 + 3)
    // * 31 = 403.
    return (list.hashCode() + seed) * multiplier
}

fun registerActionReceiver(action: String, context: Context, receiver: BroadcastReceiver):Intent?{
    val filter = IntentFilter(action)
    // Android returns the current sticky broadcast matching the action, or null if there is none;
    // the receiver stays registered until the caller unregisters it.
    val stickyIntent: Intent? = context.registerReceiver(receiver, filter)
    return stickyIntent;
}

// Reads the element's class (throwing on null), then returns a ClassCastException for the caller to throw.
fun listCastError(list: ArrayList<*>, index: Int): ClassCastException {
    list[index]!!.javaClass
    return ClassCastException()
}

// Reads the next element's class (throwing on null), then returns a ClassCastException for the caller to throw.
fun iteratorCastError(iterator: Iterator<*>): ClassCastException {
    iterator.next()!!.javaClass
    return ClassCastException()
}

/**
 * "abcdef" with start 1 and trimEnd 2 gives substring(1, 4) = "bcd"; a start past length minus
 * trimEnd throws StringIndexOutOfBoundsException.
 */
fun substringTrimmed(trimEnd: Int, start: Int, text: String) = text.substring(start, text.length - trimEnd)

fun appendFields(a: Int, b: Int, prefix: String, suffix: String, logBuilder: StringBuilder): String {
    logBuilder
        .append(a)
        .append(prefix)
        .append(b)
        .append(suffix)
    return logBuilder.toString()
}

fun buildMessage(pad: Int, prefix: String, a: String, suffix: String): String =
    StringBuilder(prefix).append(a).append(suffix).append(pad).toString()

fun concatLong(propertyRate: Long, value: String): String {
    return StringBuilder(value).append(propertyRate).toString()
}

fun concatFile(file: File, value: String): String {
    return StringBuilder(value).append(file).toString()
}

fun Number.classNameWith(suffix: String): String = this.javaClass.name + suffix

fun concatThree(p0: String, p1: String, p2: String): String =
  StringBuilder().append(p0).append(p1).append(p2).toString()

fun appendThree(c7P: String, c7Q: String, c7R: String, logBuilder: StringBuilder): String {
    logBuilder.append(c7P)
    logBuilder.append(c7Q)
    logBuilder.append(c7R)
    return logBuilder.toString()
}

fun appendChar(logBuilder: StringBuilder, a: String, b: Char): String {
    logBuilder.append(a)
    logBuilder.append(b)
    return logBuilder.toString()
}

fun appendErrorMessage(logBuilder: StringBuilder, value: Throwable): String {
    // A throwable with a null message appends the text "null".
    logBuilder.append(value.message)
    return logBuilder.toString()
}

fun appendBoolean(logBuilder: StringBuilder, newStatusMatches: Boolean, b: String): String {
    logBuilder.append(newStatusMatches)
    logBuilder.append(b)
    return logBuilder.toString()
}

fun newBuilder(p0: String, p1: String, p2: String): StringBuilder =
    StringBuilder().append(p0).append(p1).append(p2)

fun appendAll(myRequestCode: Int, campaignId: Int, a: String, b: String, logBuilder: StringBuilder) {
    logBuilder.append(a).append(myRequestCode).append(b).append(campaignId)
}

fun logWarning(messageType: Int, prefix: String, tag: String) {
    val message = prefix + messageType
    Log.w(tag, message)
}

fun stampEvent(event: ReportingEvent, formatName: String, adFormatTag: String) {
    // The third argument goes to setPlatform, not to setAdFormat.
    event.setTimestamp(System.currentTimeMillis())
    event.setAdFormat(formatName)
    event.setPlatform(adFormatTag)
}

fun appendLong(logBuilder: StringBuilder, prefix: String, warmupMs: Long, suffix: String) {
    logBuilder.append(prefix)
    logBuilder.append(warmupMs)
    logBuilder.append(suffix)
}

fun closeQuietly(c: Resource) {
    // Branches are tried in order, so a resource that also implements AutoCloseable is closed
    // rather than recycled or released. Exceptions from close or release propagate, and any
    // unlisted type throws IllegalArgumentException.
    when (val resource: Any = c) {
        is AutoCloseable -> resource.close()
        is ExecutorService -> ExecutorUtil.shutdownQuietly(resource)
        is TypedArray -> resource.recycle()
        is MediaMetadataRetriever -> resource.release()
        is MediaDrm -> resource.release()
        is DrmManagerClient -> resource.release()
        is ContentProviderClient -> resource.release()
        else -> throw IllegalArgumentException()
    }
}
