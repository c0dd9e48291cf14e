/*
 * Decides whether video media files are AV1 and builds URL-encoded codec strings for them.
 * buildCodecParams maps each file through buildCodecParam and removes duplicates. JavaScript MIME
 * types always produce a codec string. Other files produce one only when the ad cache is disabled
 * and the file is AV1. Whether the device can decode AV1 is queried once and then cached.
 */
package com.chartboost.sdk.impl

import com.chartboost.sdk.internal.vast.MediaFile
import java.util.Locale

internal object Av1CodecSupport {
    private val JAVASCRIPT_TYPES =
        setOf(
            "application/javascript",
            "application/x-javascript",
        )

    private val AV1_PREFIXES =
        listOf(
            "av01.",
            "dav1.",
        )

    private val AV1_CODECS =
        setOf(
            "av1",
            "av01",
            "dav1",
        )

    /**
     * The device query runs on first access only, and its result is reused from then on.
     */
    val isAv1Supported: Boolean by lazy { queryAv1Decoder() }

    fun buildCodecParam(
        mediaFile: MediaFile,
        isAdCacheEnabled: Boolean,
    ): String? {
        val mimeLower = mediaFile.mimeType.lowercase(Locale.ROOT)

        // For JavaScript types, the codec parameter is used, or the MIME type if that parameter is
        // blank. For example, "Video, VPAID" is lowercased, has its commas removed and is
        // URL-encoded, giving "video%20vpaid".
        if (mimeLower in JAVASCRIPT_TYPES) {
            val codecParam =
                mediaFile.codecParameter
                    ?.trim()
                    ?.ifEmpty { null }
                    ?: mediaFile.mimeType

            val encoded =
                java.net.URLEncoder
                    .encode(
                        codecParam
                            .lowercase(Locale.ROOT)
                            .replace(",", "")
                            .take(64),
                        "UTF-8",
                    ).replace("+", "%20")
            // An empty result, such as from an empty MIME type, falls through to null and does not
            // try the AV1 branch.
            if (encoded.isNotEmpty()) return encoded
        } else if (!isAdCacheEnabled && isAv1Source(mediaFile)) {
            val codecValue =
                mediaFile.codec
                    ?: mediaFile.mimeType.substringAfter("/")

            return java.net.URLEncoder
                .encode(
                    codecValue.lowercase(Locale.ROOT).take(64),
                    "UTF-8",
                ).replace("+", "%20")
        }

        return null
    }

    private fun queryAv1Decoder(): Boolean =
        try {
            val codecList = android.media.MediaCodecList(android.media.MediaCodecList.REGULAR_CODECS)
            codecList.codecInfos.any { codecInfo ->
                !codecInfo.isEncoder &&
                    codecInfo.supportedTypes.any { mime ->
                        mime == "video/av01"
                    }
            }
        } catch (t: Throwable) {
            Logger2.error("AV1 decoder codec query failed", t)
            false
        }

    fun isAv1Codec(
        mediaFile: MediaFile,
        isAdCacheEnabled: Boolean,
    ): Boolean {
        if (isAdCacheEnabled) return false
        // Unlike isAv1Source, there is no fallback to the MIME subtype, so a missing codec means
        // not AV1.
        val codec = mediaFile.codec?.trim()?.lowercase(Locale.ROOT) ?: return false
        return codec in AV1_CODECS || AV1_PREFIXES.any { codec.startsWith(it) }
    }

    private fun isAv1Source(mediaFile: MediaFile): Boolean {
        // With no codec, the MIME subtype is used, so "video/AV1" becomes "av1" and matches.
        val codec = (mediaFile.codec ?: mediaFile.mimeType.substringAfter("/")).lowercase(Locale.ROOT)
        return codec in AV1_CODECS || AV1_PREFIXES.any { codec.startsWith(it) }
    }

    /**
     * Converting to a set removes duplicate strings and keeps the order in which each was first
     * seen.
     */
    fun buildCodecParams(
        mediaFiles: List<MediaFile>,
        isAdCacheEnabled: Boolean,
    ): List<String> =
        mediaFiles
            .mapNotNull { buildCodecParam(it, isAdCacheEnabled) }
            .toSet()
            .toList()
}
