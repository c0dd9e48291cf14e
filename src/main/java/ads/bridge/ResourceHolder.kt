/*
 * Holds one `payload` whose role depends on `frameType`: a thread pool (3), a pool of reusable
 * buffers (5), a set of network routes, or whatever the primary constructor was given, such as a
 * script context, `ContentResolver` or `Context`. Each method casts `payload` to the type it
 * needs, so calling a method on an instance built for another role throws `ClassCastException`.
 */
package ads.bridge

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.ironsource.adqualitysdk.sdk.StringFog
import localloaders.ContextDataLoader
import modelloading.DataLoader
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modelloading.UriDataLoader
import modelloading.UriFetcherFactory
import network.NetworkRoute
import pool.ReusableBuffer
import threading.WorkerThreadFactory
import java.util.ArrayDeque
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ResourceHolder(
    @JvmField val frameType: Int,
    // Meaning depends on frameType.
    @JvmField val payload: Any?,
) : NativeCallable,
    LoaderFactory,
    UriFetcherFactory {
    /**
     * With no core threads, no thread limit and a `SynchronousQueue`, each task goes to an idle
     * thread or starts a new one. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        frameType = 3,
        payload = ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        ),
    )

    /**
     * Type 5 gets the deque that `acquireBuffer` and `releaseBuffer` use. Every other value gets
     * the set that `removeRoute` uses.
     */
    constructor(frameType: Int) : this(
        frameType = frameType,
        payload = when (frameType) {
            5 -> ArrayDeque<Any>()
            else -> LinkedHashSet<Any>()
        },
    )

    /**
     * Locks on `this`, while the buffer methods lock on `payload`.
     */
    @Synchronized
    fun removeRoute(route: NetworkRoute) {
        (payload as LinkedHashSet<NetworkRoute>).remove(route)
    }

    /**
     * Accepts only a `ScriptObject` or `ScriptFunction`. For any other result it reports an error
     * through the context and then throws.
     */
    override fun resolveResult(operand: ArrayList<Any?>): Any? {
        val scriptContext = payload as ScriptContext
        val result = scriptContext.evaluate(operand)

        if (result is ScriptObject || result is ScriptFunction) {
            return result
        } else {
            scriptContext.raiseError("${StringFog.decrypt("", "")}$result")
            throw NullPointerException()
        }
    }

    /**
     * `poll` returns null when the deque is empty, and a new buffer is then created outside the
     * lock.
     */
    fun acquireBuffer(): ReusableBuffer {
        return synchronized(payload!!) {
            @Suppress("UNCHECKED_CAST")
            (payload as ArrayDeque<ReusableBuffer>).poll()
        } ?: ReusableBuffer()
    }

    fun releaseBuffer(buffer: ReusableBuffer) {
        synchronized(payload!!) {
            @Suppress("UNCHECKED_CAST")
            val d = payload as ArrayDeque<ReusableBuffer>
            // Keeps at most 10 pooled buffers. Once the pool is full, a released buffer is simply
            // not kept.
            if (d.size < 10) {
                d.offer(buffer)
            }
        }
    }

    override fun createUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(payload as ContentResolver, uri, 1)
    }

    /**
     * Type 6 needs a `Context` payload. Any other type builds a `UriDataLoader` that uses this
     * holder as its fetcher factory.
     */
    override fun createLoader(registry: LoaderRegistry): DataLoader {
        return when (frameType) {
            6 -> ContextDataLoader(payload as Context, 2)
            else -> UriDataLoader(this)
        }
    }
}
