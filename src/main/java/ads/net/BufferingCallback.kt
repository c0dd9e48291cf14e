/*
 * Buffers a Cronet response body in memory and hands the finished HttpResponse to a suspended
 * caller. Redirects are followed, reading starts with a 16 KiB direct buffer, and each completed
 * read is copied into bodyChannel before that buffer is reused. On success the callback is treated
 * as a CronetCallback, whose delivered flag lets only one completion resume its continuation.
 */
package ads.net

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.WritableByteChannel

import org.chromium.net.UrlRequest
import org.chromium.net.UrlResponseInfo

import http.HttpResponse

abstract class BufferingCallback : UrlRequest.Callback() {
    val bodyStream = ByteArrayOutputStream()
    val bodyChannel: WritableByteChannel = Channels.newChannel(bodyStream)

    final override fun onRedirectReceived(request: UrlRequest, info: UrlResponseInfo?, newLocationUrl: String?) {
        request.followRedirect()
    }

    final override fun onResponseStarted(request: UrlRequest, info: UrlResponseInfo) {
        request.read(ByteBuffer.allocateDirect(READ_BUFFER_SIZE))
    }

    override fun onReadCompleted(request: UrlRequest, info: UrlResponseInfo, byteBuffer: ByteBuffer) {
        // flip sets the limit to the bytes Cronet just wrote and rewinds to 0, so write copies
        // exactly that chunk.
        byteBuffer.flip()
        runCatching {
            bodyChannel.write(byteBuffer)

            // clear resets position and limit for refilling; any failure here cancels the request
            // and reports through onFailed.
            byteBuffer.clear()
            request.read(byteBuffer)
        }.onFailure {
            request.cancel()
            onFailed(request, info, null)
        }
    }

    final override fun onSucceeded(request: UrlRequest, info: UrlResponseInfo) {

        runCatching {
            bodyStream.toByteArray()
        }.onSuccess { bodyBytes ->
            val callback = this as CronetCallback
            if (callback.streaming) {
                callback.pipeOutput?.close()
            }
            // Only the first completion resumes the caller.
            if (!callback.delivered.getAndSet(true)) {
                val response = HttpResponse(
                    bodyBytes,
                    info.httpStatusCode,
                    info.allHeaders,
                    info.url,
                    info.negotiatedProtocol,
                    "cronet",
                    CronetResponses.contentLength(callback.config, info)
                )
                callback.continuation.resumeWith(Result.success(response))
            }
        }.onFailure {
            onFailed(request, info, null)
        }
    }

    private companion object {
        const val READ_BUFFER_SIZE = 16 * 1024
    }
}
