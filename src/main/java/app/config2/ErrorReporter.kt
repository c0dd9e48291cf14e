/*
 * One class carries many small callbacks and factories. It answers media-codec queries from the
 * platform codec list, accepts eight subtitle MIME types and builds a parser for each, drops all
 * extracted track data, and creates database open helpers. It also picks a dynamite module by
 * version, reads measurement flags, tints and offsets bitmaps, dispatches barcode encoding and
 * maps integers to diagnostic tags. The only per-instance state is variantId, which only
 * createCollection and zza read. The companion holds fixed instances whose ids select zza's
 * branches.
 */
package app.config2

import activity.ActivityCallback
import ads.proto.DiagnosticTagType
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import app.codec.CodecFactory
import app.purchase.PurchaseItem
import app.util.barcodeFormatName
import barcode.BarcodeWriter
import bitmatrix.BitGrid
import exoutil.ParsableByteArray as ByteReader
import com.google.android.gms.internal.ads.dr0
import com.google.android.gms.internal.ads.m8
import com.google.android.gms.internal.ads.u0_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.b4
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.c5_2
import com.google.android.gms.internal.measurement.d4
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.t5_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.u5_2
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.protobuf.r0_2
import com.ironsource.adapters.ironsource.IronSourceAdapter
import ads.core.DelegateHolder
import dvb.DvbSubtitleParser
import dynamite.VersionPolicy
import dynamite.VersionProvider
import editor.EditorActionListener
import app.extractor.DiscardingSink
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import extractor.UnseekableSeekMap
import factory.InstanceFactory
import flags.FlagSupplier
import app.format.ConfigFormatter
import framework.FrameworkOpenHelper
import handlers.MultiHandler
import image.effect.ImageFilter
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.TreeMap
import measurement.FlagRegistry
import legacy.LegacyExtractorOutput
import legacy.LegacySeekMap
import extractor.TrackOutput as LegacyTrackOutput
import linear.BasicWriter
import linear.LinearWriter
import linear.ProductWriter
import mediacodec.CodecListProvider
import state.BackButtonState
import seek.StreamSeeker
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import ssa.SsaSubtitleParser
import state.StateListener
import subrip.SubripSubtitleParser
import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory
import ads.bridge.ConfigHolder
import ads.bridge.TaskRunner
import tasks.ConfigParserFactory
import tasks.FutureTask
import timing.TimeSource
import ttml.TtmlSubtitleParser
import webvtt.StyleParser

/**
 * variantId has no range check; ids without a matching branch fall to the default case in
 * createCollection and zza.
 */
class ErrorReporter(@JvmField val variantId: Int) : EventHandler,
    EditorActionListener,
    StreamSeeker,
    InstanceFactory,
    r0_2,
    TimeSource,
    CodecListProvider,
    ActivityCallback,
    SubtitleParserFactory,
    BarcodeWriter,
    ExtractorOutput,
    LegacyExtractorOutput,
    OpenHelperFactory,
    FlagSupplier,
    VersionPolicy,
    ImageFilter,
    StateListener {

    /**
     * The adapter is ignored; this constructor only fixes variantId at 26.
     */
    constructor(adapter: IronSourceAdapter) : this(26)

    /**
     * variantId 28 matches no branch of zza, so the else branch answers for such instances.
     */
    constructor() : this(28) {
        // Touches static state so that it is initialised
        val defaultValue = ConfigParserFactory.DEFAULT_VALUE
        val defaultTask = FutureTask.DEFAULT
    }

    companion object {
        @JvmField
        var sharedInstance: ErrorReporter? = null

        /**
         * Ids 0 through 5 each select their own branch of zza. MEASUREMENT_SDK_FLAG (6) and
         * DEFAULT_INSTANCE (18) fall to the else branch.
         */
        @JvmField
        val NOTIFY_TRIGGER_URIS_FLAG = ErrorReporter(0)

        @JvmField
        val MEASUREMENT_FEATURE_FLAG = ErrorReporter(1)

        @JvmField
        val MEASUREMENT_SERVICE_FLAG = ErrorReporter(2)

        @JvmField
        val MAX_EVENTS_PER_BUNDLE = ErrorReporter(3)

        @JvmField
        val TRIGGER_REDACTION_FLAG = ErrorReporter(4)

        @JvmField
        val MEASUREMENT_CLIENT_FLAG = ErrorReporter(5)

        @JvmField
        val MEASUREMENT_SDK_FLAG = ErrorReporter(6)

        @JvmField
        val DEFAULT_INSTANCE = ErrorReporter(18)
    }

    /**
     * Valid indexes for getCodecInfoAt run from 0 to this count minus one.
     */
    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun isFeatureSupported(name: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // Only the pair of the secure-playback feature and video/avc answers true; capabilities is
        // ignored.
        return "secure-playback" == name && "video/avc" == mimeType
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun secureDecodersExplicit(): Boolean = false

    override fun isFeatureRequired(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    /**
     * Variant 10 gets a TreeMap, which orders by key, so keys must be mutually comparable. Every
     * other variant gets an ArrayDeque.
     */
    override fun createCollection(): Any = if (variantId == 10) TreeMap<Any?, Any?>() else ArrayDeque<Any?>()

    /**
     * Each unchecked cast throws ClassCastException if the configuration field holds another type.
     */
    override fun create(configuration: dr0): OpenHelper {
        return FrameworkOpenHelper(
            configuration.d as Context,
            configuration.e as String,
            configuration.f as androidx.room.a0_2,
            configuration.b,
            configuration.c
        )
    }

    override fun endTracks() {}

    /**
     * Every call returns a fresh DiscardingSink, whatever the id or type.
     */
    override fun track(i: Int, type: Int): TrackOutput = DiscardingSink()

    override fun supportsFormat(format: androidx.media3.common.b_2?): Boolean {
        // A null format throws NullPointerException here. m is compared as the sample MIME type.
        val sampleMimeType: String? = format!!.m
        // The same eight types are exactly the ones getCueReplacementBehavior and create accept;
        // any other type makes those two methods throw.
        return (sampleMimeType == "text/x-ssa" || sampleMimeType == "text/vtt" ||
                sampleMimeType == "application/x-mp4-vtt" || sampleMimeType == "application/x-subrip" ||
                sampleMimeType == "application/x-quicktime-tx3g" || sampleMimeType == "application/pgs" ||
                sampleMimeType == "application/dvbsubs" || sampleMimeType == "application/ttml+xml")
    }

    override fun getCueReplacementBehavior(format: androidx.media3.common.b_2?): Int {
        val sampleMimeType: String? = format!!.m
        // text/vtt, text/x-ssa, application/x-subrip and application/ttml+xml give 1. dvbsubs,
        // pgs, mp4-vtt and tx3g give 2. So text/vtt gives 1 while application/x-mp4-vtt gives 2.
        return when (sampleMimeType) {
            "application/dvbsubs" -> 2
            "application/pgs" -> 2
            "application/x-mp4-vtt" -> 2
            "text/vtt" -> 1
            "application/x-quicktime-tx3g" -> 2
            "text/x-ssa" -> 1
            "application/x-subrip" -> 1
            "application/ttml+xml" -> 1

            else -> throw IllegalArgumentException(ConfigFormatter.concat("Unsupported MIME type: ", sampleMimeType))
        }
    }

    override fun create(format: androidx.media3.common.b_2?): SubtitleParser {
        val sampleMimeType: String? = format!!.m
        // Initialisation data reaches only the dvbsubs, tx3g and ssa parsers; the others ignore
        // it.
        val initializationData = format.p
        return when (sampleMimeType) {
            "application/dvbsubs" -> DvbSubtitleParser(initializationData)
            "application/pgs" -> MultiHandler(6)
            "application/x-mp4-vtt" -> DelegateHolder(27)
            "text/vtt" -> {
                // Every call for text/vtt builds a new parser with its own fresh reader and style
                // parser, so parsers share no buffers.
                val parser = TaskRunner()
                parser.reader = ByteReader()
                parser.styleParser = StyleParser()
                parser
            }
            "application/x-quicktime-tx3g" -> m8(initializationData, 1)
            "text/x-ssa" -> SsaSubtitleParser(initializationData)
            "application/x-subrip" -> SubripSubtitleParser()
            "application/ttml+xml" -> TtmlSubtitleParser()

            else -> throw IllegalArgumentException(ConfigFormatter.concat("Unsupported MIME type: ", sampleMimeType))
        }
    }

    // The stream has no known duration, so it cannot be seeked
    override fun createSeekMap(): SeekMap = UnseekableSeekMap(-9223372036854775807L)

    /**
     * Returns -1 without reading anything from input.
     */
    override fun read(input: ExtractorInput?): Long = -1L

    override fun startSeek(l: Long) {}

    /**
     * Monotonic milliseconds since boot, including deep sleep, so wall-clock changes do not affect
     * it.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun seekMap(seekMap: SeekMap?) {}

    override fun seekMap(seekMap: LegacySeekMap?) {}

    override fun onActivityAvailable(activity: FragmentActivity?) {}

    // Prefers the local module unless the remote one is newer
    override fun selectModule(context: Context, tag: String?, factory: VersionProvider): u0_2 {
        var fileId = 0
        var fallbackId = 0
        val result = u0_2()

        fileId = factory.getLocalVersion(context, tag)
        result.a = fileId
        fallbackId = factory.getRemoteVersion(context, tag, true)
        result.b = fallbackId

        // For example, local 3 and remote 5 give 1; local 5 and remote 5 give -1; both 0 give 0. A
        // tie favours local.
        result.c = when {
            (fileId == 0 && fallbackId == 0) -> 0
            (fileId >= fallbackId) -> -1
            else -> 1
        }
        return result
    }

    // Each variant reads one measurement flag
    override fun zza(): Any =
        when (variantId) {
            0 -> {
                // The flags and flagSource locals, and any get() whose result is not the branch's
                // last expression, are evaluated and then discarded; only the last expression is
                // returned.
                val flags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.a(31, "measurement.config.notify_trigger_uris_on_backgrounded", true).get() as Boolean
            }
            1 -> {
                val flags = FlagRegistry.flags
                val flagSource = b4.c.b.b as c4_2
                d4.b.get() as Boolean
            }
            2 -> {
                val flags = FlagRegistry.flags
                val flagSource = t5_2.c.b.b as u5_2
                v5_2.a.get() as Boolean
            }
            // This branch alone returns an Int, while every other branch returns a Boolean, so
            // callers must cast according to variantId. toInt() keeps only the low 32 bits of the
            // Long.
            3 -> {
                val flags = FlagRegistry.flags
                f3_2.c.get()
                (h3_2.a.f(70, 1000L, "measurement.upload.max_events_per_bundle").get() as Long).toInt()
            }
            4 -> {
                val flags = FlagRegistry.flags
                u4_2.c.get()
                w4_2.a.a(7, "measurement.rb.attribution.enable_trigger_redaction", true).get() as Boolean
            }
            5 -> {
                val flags = FlagRegistry.flags
                val flagSource = a5_2.c.b.b as b5_2
                c5_2.a.get() as Boolean
            }
            else -> {
                // Covers ids 6, 18, 26, 28 and any id not handled above.
                val flagSource = n4_2.c.b.b as p4_2
                val booleanValue = q4_2.a.get() as Boolean
                booleanValue
            }
        }

    /**
     * Like track, this returns a new DiscardingSink whatever the id or type.
     */
    override fun trackLegacy(i: Int, type: Int): LegacyTrackOutput {
        return DiscardingSink()
    }

    override fun apply2(inputBitmap: Bitmap): Bitmap {
        // For a 300-pixel-wide input, offset is -10, so the cyan copy is drawn 10 pixels left and
        // the result is cropped to 290 pixels wide.
        val offset = -inputBitmap.width / 30F

        val outputBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
        val outputCanvas = Canvas(outputBitmap)
        // The first draw uses this paint before any xfermode is set, so the shifted cyan layer is
        // laid down with normal source-over.
        var blendPaint = Paint()

        val buffer = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
        val bufferCanvas = Canvas(buffer)
        val colorPaint = Paint()
        // LightingColorFilter multiplies each channel by CYAN, keeping green and blue and zeroing
        // red, with nothing added.
        colorPaint.setColorFilter(LightingColorFilter(Color.CYAN, 0x00000000))
        bufferCanvas.drawBitmap(inputBitmap, 0F, 0F, colorPaint)
        outputCanvas.drawBitmap(buffer, offset, 0F, blendPaint)
        // The xfermode must be set after the cyan draw and before the red draw. LIGHTEN keeps the
        // larger value per channel, so where the layers overlap the red copy's red joins the cyan
        // copy's green and blue.
        blendPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)

        val buffer2 = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, Bitmap.Config.ARGB_8888)
        val bufferCanvas2 = Canvas(buffer2)
        val colorPaint2 = Paint()
        // Multiplying by RED keeps only the red channel, so this layer carries just the input's
        // red.
        colorPaint2.setColorFilter(LightingColorFilter(Color.RED, 0x00000000))
        bufferCanvas2.drawBitmap(inputBitmap, 0F, 0F, colorPaint2)
        outputCanvas.drawBitmap(buffer2, 0F, 0F, blendPaint)

        // The shifted cyan layer leaves the rightmost |offset| columns with red only, and this
        // crop removes them. The width is truncated by toInt(): 300 + (-10) gives 290, and 100 +
        // (-3.33) gives 96. Height is unchanged.
        val finalImage = Bitmap.createBitmap(outputBitmap,0, 0,(inputBitmap.width+offset).toInt(),(inputBitmap.height+0F).toInt())
        return finalImage
    }

    private fun idleFirst() {}
    private fun idleSecond() {}

    override fun encode(
        contents: String?,
        encoding: Int,
        parameters: EnumMap<*, *>?
    ): BitGrid? {
        // Maps the format through BackButtonState.ordinal to a writer; indices 9, 12, 13 and
        // anything above 15 throw. The chosen writer gets the original arguments unchanged.
        val variant = BackButtonState.ordinal(encoding)
        // A new writer is built on every call, so no writer state carries from one encoding to the
        // next.
        val writer: BarcodeWriter = when (variant) {
            0 -> CompositeHandler(21)
            1 -> BasicWriter()
            2 -> LinearWriter(2)
            3 -> LinearWriter(3)
            4 -> LinearWriter(1)
            5 -> CompositeHandler(27)
            6 -> ProductWriter(1)
            7 -> ProductWriter(0)
            8 -> LinearWriter(0)
            10 -> PurchaseItem()
            11 -> CodecFactory()
            14 -> ConfigHolder(2)
            15 -> ProductWriter(2)

            else -> throw IllegalArgumentException("No encoder available for format ${barcodeFormatName(encoding)}")
        }
        return writer.encode(contents, encoding, parameters)
    }

    override fun p(o: Any?): Any {
        // The argument must be an Int, or the cast throws. The values 0 to 25 map in declaration
        // order; for example 12 gives FAILED.
        val tagType: DiagnosticTagType? = when (o as Int) {
            0 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_UNSPECIFIED
            1 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CUSTOM
            2 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_STATE
            3 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_COMPLETE_STATE
            4 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CACHE
            5 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RECOVER
            6 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_IS_RETRY
            7 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_SOURCE
            8 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RESUMED
            9 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_OFFERWALL
            10 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_SIZE_KB
            11 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_HOST
            12 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_FAILED
            13 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_PROTOCOL
            14 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_REQUEST
            15 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_CONNECT_TIME
            16 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_SECURE_CONNECT_TIME
            17 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_REQUEST_TIME
            18 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_DOMAIN_LOOKUP_TIME
            19 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RESPONSE_TIME
            20 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_TASK_TIME
            21 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_REQUEST_SIZE
            22 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_RESPONSE_SIZE
            23 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_MEDIATION_PROVIDER
            24 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_MEDIATION_VERSION
            25 -> DiagnosticTagType.DIAGNOSTIC_TAG_TYPE_MEDIATION_ADAPTER_VERSION
            else -> null
        }

        // Values outside 0 to 25, such as 26 or -1, give UNRECOGNIZED, so the result is never
        // null.
        return tagType ?: DiagnosticTagType.UNRECOGNIZED
    }
}
