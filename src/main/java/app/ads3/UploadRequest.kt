package app.ads3

import android.graphics.Bitmap
import android.view.View
import app.shared.StatusLine
import ads.config.AdObject
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Captures the ad view into a Bitmap, reusing the last capture of the same view
 * for a short interval, and hands captures on to background processing.
 */
class UploadRequest(private val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
                    private val mainDispatcher: kotlinx.coroutines.CoroutineDispatcher,
                    private val viewCapturer: StatusLine,
                    private val uploader: UploadClient
) {

    // tiny throttle
    private val throttleIntervalMs = 2000L          // limit redundant captures
    /**
     * Zero with no cached bitmap means the first call always captures a fresh bitmap.
     */
    private var lastCaptureTime = 0L
    /**
     * Weak reference so the cache never keeps a detached view alive. Views are matched by
     * identity, not equality.
     */
    private var lastViewRef: WeakReference<View>? = null
    private var lastBitmap: Bitmap? = null
    /**
     * Serialises captureBitmap so the cached bitmap, view and time are always read and written
     * together.
     */
    private val captureMutex = Mutex()
    private var captureJob: Job? = null
    private val elapsedRealtimeMs= PostedTask ( 24 )
    /**
     * SupervisorJob keeps one failing background job from cancelling the scope or its other jobs.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Captures the ad view and starts processing of the bitmap in the background.
     *
     * @return id generated for this capture
     */
    suspend fun captureScreenshot(adObject: AdObject, caseIndex: Int,scale:Double): String {
        // 1. Resolve the ad view on the main dispatcher
        val view = getAdView(adObject)
        // May return the cached bitmap if the same view was captured less than 2000 ms ago.
        val bitmap:Bitmap = captureBitmap(view)
        val fileName=UUID.randomUUID().toString()
        // Index 99 gives false and index 100 gives true.
        val isPng:Boolean = caseIndex>=100
        // Runs in backgroundScope, so cancelling the caller does not stop the processing.
        backgroundScope.launch{
            BitmapCompressUploadCoroutine(
                scale,
                bitmap,
                isPng,
                caseIndex,
                this@UploadRequest,
                fileName
            )
        }
        // Returned before the background processing has finished.
        return fileName
    }
    suspend fun captureAndProcess(caseIndex: Int,adObject: AdObject):Any? {
        val view = getAdView(adObject)
        val bitmap:Bitmap = captureBitmap(view)
        // Unlike captureScreenshot, the caller waits here until processing is done.
        return withContext(ioDispatcher){
            BitmapProcessor (bitmap,caseIndex)
        }
    }
    private suspend fun captureBitmap (view: View):Bitmap{
        captureMutex.withLock {
            // Read inside the lock, so the time matches the cache state checked below.
            val now = (elapsedRealtimeMs.invoke() as Number).toLong()

            // 1) Try cached result, may be null
            val cached = lastBitmap

            // 2) Single check
            if (cached != null &&
                lastViewRef?.get() === view &&
                (now - lastCaptureTime) < throttleIntervalMs
            ) {
                // cached is Bitmap? but non-null in this branch
                return cached
            }

            // 3) Capture a fresh bitmap
            val bitmap = withContext(viewCapturer.dispatcher) {
                // Any result other than a Bitmap fails the cast.
                MultiCaseCoroutine(viewCapturer, view)
            } as Bitmap

            // 4) Cache it
            lastBitmap = bitmap
            // A capture at 1000 ms serves the same view at 2500 ms (1500 < 2000). At 3000 ms the
            // difference is 2000, not less, so a fresh capture is made.
            lastViewRef = WeakReference(view)
            lastCaptureTime = now

            // replace any previously started background job
            captureJob?.cancel()
            // Only a fresh capture starts this job. Cancelling the previous job first leaves at
            // most one running from here.
            captureJob = backgroundScope.launch {
                ContinuationP(this@UploadRequest)
            }
            return bitmap
        }
    }
    private suspend fun getAdView(adObject: AdObject):View{
       // The lookup runs on mainDispatcher, and any result other than a View fails the cast.
       return withContext(mainDispatcher){
                SdkTaskCoroutine(adObject)
        } as View
    }
}
