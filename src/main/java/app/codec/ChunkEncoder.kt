package app.codec

import android.content.Context
import buffer.EncodeBuffer
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import datastore.Store
import datastore.StoreFactory
import encoding.CodecUtils
import ads4.AppContext
import app.context.ContextProvider
import lambdas.IndexedLambda
import lifecycle.Resettable
import proto.AdsConfig
import proto.RetryConfig
import proto.TimeoutConfig
import serial.IndexedSerializer
import app.storageprovider.Storage
import app.storageprovider.StorageProvider
import app.storageprovider.StorageType
import app.files.FileNames
import tasks.TaskRunner
import util.ValueProvider
import java.util.concurrent.Executors

open class ChunkEncoder() : Codec, ValueProvider, Resettable {

    constructor(variant: Int) : this()

    /**
     * pairs is (builder.length / 3) shl 1, two output characters per complete triplet, and
     * remaining is the capacity left once those are written. For example, 7 values give 2 triplets
     * and so 4 characters.
     */
    override fun encode(buffer: EncodeBuffer) {
        val builder = StringBuilder()
        while (buffer.hasRemaining()) {
            val c = buffer.currentChar()
            buffer.position++
            var count = encodeChar(c, builder)
            val pairs = builder.length / 3 shl 1
            val needed = (buffer.output as StringBuilder).length + pairs
            buffer.ensureCapacity(needed)
            val remaining = (buffer.formatter as CapacityInfo).capacity - needed
            if (!buffer.hasRemaining()) {
                // Step back over characters that would leave an incomplete triplet at the end
                val removed = StringBuilder()
                // With two dangling values, the last character is backed out unless exactly two
                // units of capacity remain. count is then recomputed from the character at the
                // stepped-back position, encoded into a scratch builder so that builder is
                // untouched, and formatter is cleared.
                if (builder.length % 3 == 2 && (remaining < 2 || remaining > 2)) {
                    val length = builder.length
                    builder.delete(length - count, length)
                    buffer.position--
                    count = encodeChar(buffer.currentChar(), removed)
                    buffer.formatter = null
                }
                // With one dangling value, characters keep being backed out while the last one
                // took more than three values, or took three or fewer and remaining is not 1.
                while (builder.length % 3 == 1 && (count <= 3 && remaining != 1 || count > 3)) {
                    val length = builder.length
                    builder.delete(length - count, length)
                    buffer.position--
                    count = encodeChar(buffer.currentChar(), removed)
                    buffer.formatter = null
                }
                break
            }
            // The loop stops early only on a triplet boundary, when CodecUtils.countSupported
            // finds fewer than blockSize supported characters ahead.
            if (builder.length % 3 == 0 &&
                CodecUtils.countSupported(buffer.input, buffer.position, blockSize) != blockSize
            ) {
                buffer.status = 0
                break
            }
        }
        finish(buffer, builder)
    }

    open fun finish(buffer: EncodeBuffer, builder: StringBuilder) {
        val pairs = builder.length / 3 shl 1
        val rest = builder.length % 3
        val needed = (buffer.output as StringBuilder).length + pairs
        buffer.ensureCapacity(needed)
        val remaining = (buffer.formatter as CapacityInfo).capacity - needed
        if (rest == 2) {
            builder.append('\u0000')
            while (builder.length >= 3) {
                flushTriplet(buffer, builder)
            }
            if (buffer.hasRemaining()) {
                buffer.append('\u00fe')
            }
        } else if (remaining == 1 && rest == 1) {
            while (builder.length >= 3) {
                flushTriplet(buffer, builder)
            }
            if (buffer.hasRemaining()) {
                buffer.append('\u00fe')
            }
            buffer.position--
        } else {
            if (rest != 0) {
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (builder.length >= 3) {
                flushTriplet(buffer, builder)
            }
            if (remaining > 0 || buffer.hasRemaining()) {
                buffer.append('\u00fe')
            }
        }
        buffer.status = 0
    }

    // Appends the values for one character (with a shift value where needed) and returns how many were added
    open fun encodeChar(c: Char, sb: StringBuilder): Int {
        // Space gives 3, digits give 4..13 and capitals give 14..39. Other characters below 128
        // take a set value of 0, 1 or 2 plus an offset: '!' gives 1,0, ':' gives 1,15 and 'a'
        // gives 2,1. Characters from 128 up get 1,30 followed by the encoding of c-128, so 'é'
        // (233) gives 1,30,2,9 and returns 4.
        if (c == ' ') {
            sb.append('\u0003')
            return 1
        }
        if (c in '0'..'9') {
            sb.append((c.code - 44).toChar())
            return 1
        }
        if (c in 'A'..'Z') {
            sb.append((c.code - 51).toChar())
            return 1
        }
        if (c < ' ') {
            sb.append('\u0000')
            sb.append(c)
            return 2
        }
        if (c in '!'..'/') {
            sb.append('\u0001')
            sb.append((c.code - 33).toChar())
            return 2
        }
        if (c in ':'..'@') {
            sb.append('\u0001')
            sb.append((c.code - 43).toChar())
            return 2
        }
        if (c in '['..'_') {
            sb.append('\u0001')
            sb.append((c.code - 69).toChar())
            return 2
        }
        if (c in '`'..'\u007f') {
            sb.append('\u0002')
            sb.append((c.code - 96).toChar())
            return 2
        }
        sb.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), sb) + 2
    }

    /**
     * This is the number of characters ahead that must be supported for encode to continue past a
     * full triplet; subclasses may override it.
     */
    open val blockSize: Int
        get() = 1

    /**
     * Each call creates a new TaskRunner with its own single-thread executor.
     */
    override fun get(): Any {
        return TaskRunner(3, Executors.newSingleThreadExecutor())
    }

    companion object {
        @JvmStatic
        fun buildPageUrl(encoder: ChunkEncoder, url: String, pos: String?): String {
            val str = FileNames.concat(url, "&media_filter=minimal")
            if (pos == null) {
                return str
            }
            return FileNames.concat(str, "&pos=", pos)
        }

        @JvmStatic
        fun buildDefaultConfig(): AdsConfig {
            val configBuilder = AdsConfig.newBuilder()
            val retryBuilder = RetryConfig.newBuilder()
            retryBuilder.setTimeoutMs(0x1d4c0)
            retryBuilder.setMaxAttempts(500)
            retryBuilder.setJitter(0.1F)
            retryBuilder.useExponentialBackoff()
            retryBuilder.setInitialDelayMs(0x9c4)
            retryBuilder.setMultiplier(2.0F)
            configBuilder.setRetryConfig(retryBuilder.build() as RetryConfig)
            val timeoutBuilder = TimeoutConfig.newBuilder()
            timeoutBuilder.setConnectTimeout(30000)
            timeoutBuilder.setReadTimeout(30000)
            timeoutBuilder.setWriteTimeout(30000)
            timeoutBuilder.setCallTimeout(30000)
            configBuilder.setTimeoutConfig(timeoutBuilder.build() as TimeoutConfig)
            return configBuilder.build() as AdsConfig
        }

        @JvmStatic
        fun createCachedFlow(contextProvider: ContextProvider, dispatcher: Dispatcher, name: String): Store {
            return StoreFactory.create(
                IndexedSerializer(16),
                null,
                null,
                CoroutineScope(dispatcher.plus(SupervisorJob())),
                IndexedLambda(28, contextProvider, name)
            )
        }

        @JvmStatic
        fun requireStorage(type: StorageType, contextProvider: ContextProvider): Storage {
            val context: Context = AppContext.appContext
                ?: throw IllegalStateException("JsonStorage: ApplicationContext not initialized")
            if (!StorageProvider.initialize(context)) {
                throw IllegalStateException("StorageManager failed to initialize")
            }
            return StorageProvider.getStorage(type)
        }

        // Packs the first three values of the builder into two output characters
        @JvmStatic
        fun flushTriplet(buffer: EncodeBuffer, sb: StringBuilder) {
            val first = sb[0]
            // value is 1600*a + 40*b + c + 1, at most 64000 since all values are below 40, and is
            // split into a high and a low byte. For example, 14, 15, 16 gives 23017, which is
            // characters 89 and 233. sb must hold at least three values.
            val value = sb[1].code * 40 + first.code * 1600 + sb[2].code + 1
            val high = (value / 256).toChar()
            val low = (value % 256).toChar()
            val str = String(charArrayOf(high, low))
            (buffer.output as StringBuilder).append(str)
            sb.delete(0, 3)
        }
    }
}
