/*
 * Decodes characters in the 32 to 94 range into bytes, four input characters at a time, and also
 * holds unrelated helpers: a binder call to the app-set service, version-string comparison, a line
 * path, error reporting and an ad-quality SDK version lookup. encode reads from an EncodeBuffer
 * and maps each character to a 6-bit value. It hands every full group of four values to
 * decodeGroup, which turns them into three output characters. It then settles the leftover values
 * against the buffer's remaining capacity, either writing them or moving position back. The other
 * interface methods are stubs or return constants.
 */
package app.codec

import adquality.AdQualityState
import app.init.InitConfig
import android.graphics.Path
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import buffer.EncodeBuffer
import client.ServiceClient
import com.google.android.gms.appset.zza
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import encoding.CodecUtils
import ads.core.AdEventHandler
import ads.core.AdLogging
import events.EventRecord
import events.InstanceType
import ads.core.ServiceLocator
import extractor.MediaInfo
import extractor.SeekMap
import extractor.UnboundedSeekMap
import events.FeatureFlags
import media.ExtractorInput
import org.json.JSONObject
import remote.CallbackBinder
import remote.Descriptors
import remote.OutputRegistry
import remote.ServiceRequest
import remote.ServiceStub
import tagging.Tagged
import tracking.Tracked
import util.Extractor
import java.io.File

class ChunkDecoder : Codec, RemoteCall<Any, Any>, Extractor, Tagged, Tracked {

    override fun createSeekMap(): SeekMap {
        return UnboundedSeekMap(-9223372036854775807L)
    }

    /**
     * Each input character becomes one 6-bit value in sb, and every four values are decoded and
     * appended to output. After the loop, the values that did not fill a group are followed by the
     * value 31. They are then either written as a short group or handed back to the buffer by
     * moving position back.
     */
    override fun encode(buffer: EncodeBuffer) {
        val input = buffer.input
        val output = buffer.output as StringBuilder
        val sb = StringBuilder()
        var rewind = 0
        while (true) {
            val hasMore = buffer.hasRemaining()
            // This is set on every pass, so rewind is 1 whenever the loop ends, and the tail below
            // decides whether to clear it.
            rewind = 1
            if (!hasMore) {
                break
            }
            var value = buffer.currentChar().code
            // Values 32..63 are kept as they are and 64..94 drop by 64, so '@' becomes 0, 'A'
            // becomes 1 and '^' becomes 30. Anything else is passed to CodecUtils.unsupported,
            // after which a NullPointerException is thrown.
            if (value >= 32 && value <= 63) {
                sb.append(value.toChar())
            } else {
                if (value < 64 || value > 94) {
                    CodecUtils.unsupported(value.toChar())
                    throw NullPointerException()
                }
                value -= 64
                sb.append(value.toChar())
            }
            buffer.position++
            if (sb.length < 4) {
                continue
            }
            output.append(decodeGroup(sb))
            sb.delete(0, 4)
            // After a full group, the loop goes on only if CodecUtils.countSupported reports all
            // of the next four characters; otherwise status is set to 0.
            if (CodecUtils.countSupported(input, buffer.position, 4) != 4) {
                buffer.status = 0
                break
            }
        }
        // The value 31 marks the end of the data, so length is at least 1 here and count below is
        // the number of pending data values.
        sb.append('\u001f')
        try {
            val length = sb.length
            if (length == 0) {
                return
            }
            // Only the end marker is pending here. Nothing more is written if the remaining input
            // (less buffer.reserved) fits in the free capacity, possibly after growing it by one,
            // and at most two units of capacity are free.
            if (length == 1) {
                buffer.ensureCapacity(output.length)
                var available = (buffer.formatter as CapacityInfo).capacity - output.length
                val left = input.length - buffer.reserved - buffer.position
                if (left > available) {
                    buffer.ensureCapacity(output.length + 1)
                    available = (buffer.formatter as CapacityInfo).capacity - output.length
                }
                if (left <= available && available <= 2) {
                    return
                }
            }
            // At most three data values plus the marker can be pending, because the loop flushes
            // every fourth value.
            if (length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            val count = length - 1
            val group = decodeGroup(sb)
            // Pending values are written when input remains or more than two are pending. With one
            // or two pending, they are also written if at least three units of capacity are free
            // after making room for them.
            if (buffer.hasRemaining() || count > 2) {
                rewind = 0
            }
            if (count <= 2) {
                buffer.ensureCapacity(output.length + count)
                if ((buffer.formatter as CapacityInfo).capacity - output.length >= 3) {
                    buffer.ensureCapacity(output.length + group.length)
                    rewind = 0
                }
            }
            // Otherwise the pending characters are handed back: formatter is cleared and position
            // moves back by count, so two pending values move it back by two.
            if (rewind != 0) {
                buffer.formatter = null
                buffer.position -= count
            } else {
                output.append(group)
            }
        } finally {
            buffer.status = 0
        }
    }

    override fun getCacheFile(extractorInput: ExtractorInput): File? {
        return null
    }

    override fun startSeek(j: Long) {}

    override fun getDurationUs(mediaInfo: MediaInfo): Long {
        return -1L
    }

    override fun skipOutput(extractorInput: ExtractorInput, outputRegistry: OutputRegistry) {}

    /**
     * Marshals a request for the app-set service and transacts it synchronously with code 1 on the
     * remote binder. The result reaches source only through the CallbackBinder written into the
     * parcel. readException rethrows any exception the remote side put in the reply, and both
     * parcels are recycled even if transact or readException throws.
     */
    override fun accept(o: Any, source: TaskCompletionSource<Any>) {
        val client: ServiceClient = o as ServiceRequest
        val service = client.getService() as ServiceStub
        val parcelable: Parcelable = zza(null, null)
        val callbackBinder = CallbackBinder(source)
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val version = Descriptors.version
        // The 1 is the non-null marker that precedes a parcelable written inline, as
        // AIDL-generated stubs write it.
        obtain.writeInt(1)
        parcelable.writeToParcel(obtain, 0)
        obtain.writeStrongBinder(callbackBinder)
        val obtain2: Parcel = Parcel.obtain()
        try {
            service.remote.transact(1, obtain, obtain2, 0)
            obtain2.readException()
        } finally {
            obtain.recycle()
            obtain2.recycle()
        }
    }

    companion object {
        // Packs up to four 6-bit values into up to three 8-bit characters
        @JvmStatic
        fun decodeGroup(sb: StringBuilder): String {
            val length = sb.length
            if (length == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            // Each value takes six bits of a 24-bit integer, and missing values count as 0. For
            // example, values 1, 2, 3, 4 give 270532, which splits into characters 4, 32 and 196.
            val i = (sb[0].code shl 18) +
                    ((if (length >= 2) sb[1].code else 0) shl 12) +
                    ((if (length >= 3) sb[2].code else 0) shl 6) +
                    (if (length >= 4) sb[3].code else 0)
            val c = (i shr 16 and 0xff).toChar()
            val c2 = (i shr 8 and 0xff).toChar()
            val c3 = (i and 0xff).toChar()
            val sb2 = StringBuilder(3)
            sb2.append(c)
            // One value yields one character, two yield two, and three or four yield three.
            if (length >= 2) {
                sb2.append(c2)
            }
            if (length >= 3) {
                sb2.append(c3)
            }
            return sb2.toString()
        }

        @JvmStatic
        fun compareVersions(str: String?, str2: String?): Int {
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
                return -1
            }
            val split: List<String> = Regex("[^0-9.]").replace(str!!, "").split(".")
            val split2: List<String> = Regex("[^0-9.]").replace(str2!!, "").split(".")
            var i = 0
            while (i < split.size &&
                i < split2.size &&
                split[i] == split2[i]
            ) {
                i++
            }
            if (i < split.size && i < split2.size) {
                return Integer.signum(split[i].toInt().compareTo(split2[i].toInt()))
            }
            return Integer.signum(split.size - split2.size)
        }

        @JvmStatic
        fun createLine(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        @JvmStatic
        fun reportError(type: InstanceType) {
            val json: JSONObject = FeatureFlags.buildBaseData(1, false, false)
            json.put("ext1", InitConfig.instance.value)
            val defaultHandler = AdEventHandler.defaultHandler
            ServiceLocator.getInstance().getEventHandler().reportEvent(EventRecord(type.code, json))
        }

        @JvmStatic
        fun getSdkVersion(): String {
            var present = false
            try {
                val cached = AdQualityState.sdkPresent
                if (cached != null) {
                    present = cached == true
                } else {
                    // The SDK counts as present when its entry class exposes enough methods
                    val detected = IronSourceAdQuality::class.java.declaredMethods.size >= 10
                    AdQualityState.sdkPresent = detected
                    present = detected
                }
            } catch (t: Throwable) {
                AdLogging.instance.log(t)
                reportError(InstanceType.TROUBLESHOOTING_AD_QUALITY_SDK_NOT_EXIST)
            }
            if (present) {
                return IronSourceAdQuality.getSDKVersion()
            }
            return String()
        }
    }
}
