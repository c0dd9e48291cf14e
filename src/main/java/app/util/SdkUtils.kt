/*
 * Gathers standalone helpers for an ad SDK: a lazy precondition check, starting a download task,
 * parsing attribution JSON into click or impression events, integer-code lookup tables, and small
 * builders for strings, text spans, reporting events and remote binders. The helpers share no
 * state. The only side effects are the ones each method applies to the arguments it is given.
 */
@file:JvmName("SdkUtils")

package app.util

import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import kotlin.jvm.functions.Function1

import ads.core.AdFormat2
import ads.core.AdInfo2
import ads.core.AdLogging
import ads.core.ClickEvent
import ads.core.ContentSource
import ads.core.DownloadTask
import ads.core.ImpressionEvent
import ads.core.InvalidConfigException
import ads.core.ScreenCoordinates
import ads.core.TargetFile

import alternatesource.AlternateSource

import app.logging.ErrorInfo

import com.inmobi.media.bm_2
import com.inmobi.media.d70
import com.inmobi.media.r3_2

import helpers.FileHelper
import helpers.ValueHelper

import java.util.Arrays

import kotlin.jvm.internal.Intrinsics

import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.models.Ad

import org.json.JSONException
import org.json.JSONObject

import primarysource.PrimarySource

import remote.RemoteObject
import remote.RemoteObjectStub

import reporting.ErrorReporter

/**
 * The error supplier runs only when the condition is false, so building the ErrorInfo costs
 * nothing on success; the result is thrown wrapped in InvalidConfigException.
 */
fun checkState(condition: Boolean, lazyError: () -> ErrorInfo) {
    if (!condition) {
        throw InvalidConfigException(lazyError())
    }
}

/**
 * Registers the task with its manager's callback, removes a stale destination file
 * and starts the fetch; a failure is passed to the task's finish callback.
 */
fun executeTask(task: DownloadTask) {
    (task.downloadManager.owner as androidx.localbroadcastmanager.content.a_2).b = task
    // The owner assignment above and this delete both run outside the try, so an exception from
    // either propagates to the caller instead of reaching onFinish.
    if (task.destinationFile.exists()) {
        FileHelper.delete(task.destinationFile)
    }
    // Any exception from choosing the source, creating the thread or starting it is logged and
    // then delivered to onFinish as a Result failure rather than thrown.
    try {
        val downloadManager = task.downloadManager
        val destinationFile = task.destinationFile
        // Type 0 expects a PrimarySource and every other type an AlternateSource; a mismatched
        // source throws ClassCastException, which the catch below handles.
        val source: ContentSource = when (task.type) {
            0 -> task.source as PrimarySource
            else -> task.source as AlternateSource
        }
        // The thread reports to the same owner that received the task at the top, and start
        // returns at once, so this method does not wait for the download.
        downloadManager.createDownloadThread(
            destinationFile,
            source.value(),
            5,
            5,
            downloadManager.owner as androidx.localbroadcastmanager.content.a_2
        ).start()
    } catch (e: Exception) {
        AdLogging.logger.loggingResultError(e)
        val onFinish = task.onFinish as Function1<Any?, Unit>

        onFinish.invoke(Result.failure<TargetFile>(e))
    }
}

@Throws(JSONException::class)
fun parseAttributionMessage(jsonString: String): AdInfo2 {
    val JSONObj = JSONObject(jsonString)
    val messageType = JSONObj.optString("type", "none")
    // A message without "type" defaults to "none" and fails here with IllegalArgumentException.
    require(messageType == "attribution") { "unsupported message type: $messageType" }
    val renderId = JSONObj.getString("success")
    val responseId = JSONObj.getString("fail")
    val demandSource = JSONObj.getString("demandSourceName")
    val adFormatString = JSONObj.getString("productType")
    // valueOf throws IllegalArgumentException for an unknown productType, and each getString
    // throws JSONException when its key is absent.
    val adFormat = AdFormat2.valueOf(adFormatString)
    val eventJSONObj = JSONObj.getJSONObject("params")
    val url = eventJSONObj.getString("url")
    // A missing type becomes the empty string and falls through to the else branch.
    val eventType = eventJSONObj.optString("type")
    return when (eventType) {
        "click" -> {
            // For example, params
            // {"type":"click","url":"u","coordinates":{"screenX":10,"screenY":20}} produces a
            // ClickEvent at (10, 20) with action 0 and metaState 0.
            val coordinatesJSONObj =
                eventJSONObj.getJSONObject("coordinates")
            val screenX =
                coordinatesJSONObj.getInt("screenX")
            val screenY =
                coordinatesJSONObj.getInt("screenY")
            val action =
                eventJSONObj.optInt("action", 0)
            val metaState =
                eventJSONObj.optInt("metaState", 0)
            val coordinates =
                ScreenCoordinates(screenX, screenY)
            ClickEvent(
                renderId,
                responseId,
                adFormat,
                demandSource,
                url,
                coordinates,
                action = action,
                metaState = metaState
            )
        }

        "impression" -> {
            ImpressionEvent(renderId, responseId, adFormat, demandSource, url)
        }

        else -> {
            throw IllegalArgumentException("JSON does not contain valid type: ${eventJSONObj.optString("type")}")
        }
    }
}

/**
 * Codes 1 to 18 map to fixed key names, for example 3 gives "madid"; any other value, including 0
 * or a negative number, throws NullPointerException.
 */
fun getParamKey(header: Int): String {
    return when (header) {
        1 -> "anon_id"
        2 -> "fb_login_id"
        3 -> "madid"
        4 -> "page_id"
        5 -> "page_scoped_user_id"
        6 -> "ud"
        7 -> "advertiser_tracking_enabled"
        8 -> "application_tracking_enabled"
        9 -> "consider_views"
        10 -> "device_token"
        11 -> "extInfo"
        12 -> "include_dwell_data"
        13 -> "include_video_data"
        14 -> "install_referrer"
        15 -> "installer_package"
        16 -> "receipt_data"
        17 -> "url_schemes"
        18 -> "add_to_messaging_customer_base_for_whatsapp"
        else -> throw NullPointerException()
    }
}

/** Number of decimal characters of [value] plus [offset]. */
fun lengthPlus(value: Int, offset: Int): Int {
    // The minus sign counts, so lengthPlus(-42, 3) is 3 + 3 = 6.
    return value.toString().length + offset
}

fun addFour(first: Int, second: Int, third: Int, fourth: Int): Int {
    // The sum wraps silently on Int overflow.
    return first + second + third + fourth
}

/** Element [offset] positions from the end of [list]; an offset of 1 is the last element. */
fun elementFromEnd(list: ArrayList<*>, offset: Int): Any? {
    // With a size of 4 and an offset of 1 this reads index 3; an offset of 0 or one above the size
    // throws IndexOutOfBoundsException.
    return list[list.size - offset]
}

/**
 * For first 3, second 7, prefix "(" and separator "," this appends "(3,7". The builder is mutated,
 * and the returned string also holds anything it already contained.
 */
fun appendTwoNumbers(first: Int, second: Int, prefix: String, separator: String, builder: StringBuilder): String {
    builder.append(prefix)
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    return builder.toString()
}

fun appendInt(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

/**
 * For example, wrapInt(5, "[", "]") returns "[5]".
 */
fun wrapInt(value: Int, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun appendValue(value: d70, required: String, prefix: String): String {
    // The value is appended through its toString.
    return StringBuilder(prefix).append(value).toString()
}

fun reportAndStart(reporter: ErrorReporter, e: Exception, text: String): StringBuilder {
    // The exception is reported before the builder is created, so the report happens even if the
    // caller discards the result.
    reporter.report(e)
    return StringBuilder(text)
}

fun checkedListOf(array: Array<Any?>?, paramName: String, elements: Array<Any?>, count: Int): List<*> {
    // Only array is null-checked. The list is a fixed-size view of elements truncated or
    // null-padded to count, and a negative count throws NegativeArraySizeException.
    Intrinsics.checkNotNullParameter(array, paramName)
    return Arrays.copyOf(elements, count).asList()
}

fun newReportingEvent(eventType: String): ReportingEvent {
    val event = ReportingEvent()
    event.setEventType(eventType)
    return event
}

/** Reads a strong binder from [parcel] as a remote object, then recycles the parcel. */
fun readRemoteObject(parcel: Parcel): RemoteObject {
    val remoteObject = RemoteObjectStub.asInterface(parcel.readStrongBinder())
    // The parcel is recycled here, so the caller must not touch it after this call.
    parcel.recycle()
    return remoteObject
}

fun setStyleSpan(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
    builder.setSpan(StyleSpan(style), start, end, flags)
}

fun setUnderlineSpan(builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
    builder.setSpan(UnderlineSpan(), start, end, flags)
}

fun postTypedMessage(prefix: String, adType: r3_2, sink: bm_2, key: String) {
    // This differs from sendTypedMessage only in calling sink.c rather than sink.a.
    sink.c(key, StringBuilder(prefix).append(adType).toString())
}

fun putWrapped(value: String, key: String, map: HashMap<String, Any?>) {
    map.put(key, ValueHelper.wrap(value.toString()))
}

fun fillEventDetails(event: ReportingEvent, adFormat: String, platform: String) {
    // The timestamp is milliseconds since the epoch, taken at call time.
    event.setTimestamp(System.currentTimeMillis())
    event.setAdFormat(adFormat)
    event.setPlatform(platform)
}

fun applyAdIds(ad: Ad, event: ReportingEvent) {
    // The impression id is taken from the ad's sessionId.
    event.setImpId(ad.sessionId)
    event.setCampaignId(ad.campaignId)
    event.setConfigId(ad.configId)
}

fun sendTypedMessage(prefix: String, adType: r3_2, sink: bm_2, key: String) {
    sink.a(key, StringBuilder(prefix).append(adType).toString())
}

fun barcodeFormatName(format: Int): String {
    // Codes 1 to 17 map to names, for example 12 gives "QR_CODE"; any other code returns the
    // four-letter string "null", not a null reference.
    return when (format) {
        1 -> "AZTEC"
        2 -> "CODABAR"
        3 -> "CODE_39"
        4 -> "CODE_93"
        5 -> "CODE_128"
        6 -> "DATA_MATRIX"
        7 -> "EAN_8"
        8 -> "EAN_13"
        9 -> "ITF"
        10 -> "MAXICODE"
        11 -> "PDF_417"
        12 -> "QR_CODE"
        13 -> "RSS_14"
        14 -> "RSS_EXPANDED"
        15 -> "UPC_A"
        16 -> "UPC_E"
        17 -> "UPC_EAN_EXTENSION"
        else -> "null"
    }
}
