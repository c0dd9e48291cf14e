/*
 * Shrinks a bitmap by a ratio, compresses it in memory to PNG or JPEG, and uploads the bytes on
 * the request client's dispatcher.
 */
package app.ads3

import android.graphics.Bitmap
import ads.UploadCoroutine
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext

internal suspend fun compressAndUpload(
    ratio: Double,
    image: Bitmap,
    usePng: Boolean,
    jpgQuality: Int,
    request: UploadRequest,
    tag: String
) {
    // The result is discarded, so a failure while scaling, compressing or uploading never reaches
    // the caller.
    runCatching {
        // Scale if needed
        val scaled = if (ratio >= 1.0) {
            image
        } else {
            // Example: 1000x500 at ratio 0.25 gives 250x125, and coerceAtLeast(1) stops a tiny
            // ratio from rounding a side to zero.
            val w = (image.width * ratio).roundToInt().coerceAtLeast(1)
            val h = (image.height * ratio).roundToInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(image, w, h, true)
        }

        // Compress into memory
        val stream = ByteArrayOutputStream()
        if (usePng) {
            scaled.compress(Bitmap.CompressFormat.PNG, 100, stream)
        } else {
            scaled.compress(Bitmap.CompressFormat.JPEG, jpgQuality, stream)
        }

        // Clean temporary scaled bitmap if we created a new one
        if (scaled !== image) {
            // Only the scaled copy is recycled, so the caller's original bitmap stays usable.
            scaled.recycle()
        }

        // Upload bytes on the client's dispatcher
        val c = request.client
        val bytes = stream.toByteArray()

        withContext(c.dispatcher) {
            UploadCoroutine(
                client = c,
                tag = tag,
                bytes = bytes,
                contentType = if (usePng) "image/png" else "image/jpeg"
            )
        }
    }
}
