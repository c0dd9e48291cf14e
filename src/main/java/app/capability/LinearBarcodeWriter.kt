/*
 * Renders one-dimensional barcodes into a BitGrid. A subclass turns the contents into a row of
 * modules with toBooleanRuns, and encode scales that row by a whole-number factor, centres it in
 * the output width and fills each set module down every row. Subclasses can use fillRuns to write
 * alternating runs into that row. The companion also holds unrelated helpers for error logging,
 * number and collection conversion, colors, SQL and certificates, plus isClassResolvable, which
 * the capability detectors reach through their checker objects. isDarkColor reuses a per-thread
 * scratch array from ColorMath.
 */
package app.capability

import app.dispatch.CallbackDispatcher
import android.content.Context
import android.database.SQLException
import android.graphics.Color
import android.util.TypedValue
import com.bumptech.glide.Checks
import com.smaato.sdk.ng.utils.Logger
import app.primitives.IntArrayAsList
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import k0.ColorMath
import ko.AdapterNameMapper
import mh.ByteStrings
import ni.BarcodeWriter
import ni.EncodeHint
import qi.BitGrid
import rd.AttributeUtils
import app.coroutines2.AsyncResult
import x.CallbackFuture
import kotlin.math.max

 abstract class LinearBarcodeWriter : BarcodeWriter {
  override fun encode(contents: String, width: Int, options: EnumMap<EncodeHint,  *>?): BitGrid {
    // Empty contents throw IllegalArgumentException. options must also be non-null, because it is
    // dereferenced with !!.
    require(contents.isNotEmpty()) { "Found empty contents" }

      val defaultMargin = getDefaultMargin()
      val marginKey = EncodeHint.MARGIN
      // A MARGIN hint is read through toString().toInt(), so its text must be an integer, or
      // NumberFormatException is thrown.
      val margin = if (options!!.containsKey(marginKey)) options.get(marginKey)!!.toString().toInt() else defaultMargin
      val zs = toBooleanRuns(contents)
      val len = zs.size
      val fullWidth = len + margin
      // The output is at least the requested width. For example, 95 modules plus margin 10 gives
      // 105, so a width of 200 makes outputWidth 200, multiple 1 and leftPadding (200 - 95) / 2 = 52.
      val outputWidth = max(width, fullWidth)
      // The height is always 200 rows, whatever the caller passes.
      val outputHeight = max(1, 200)
      // Integer division: width 50 with 95 modules and margin 10 gives outputWidth 105, multiple 1
      // and leftPadding 5, while width 300 gives multiple 2 and leftPadding (300 - 190) / 2 = 55.
      val multiple = outputWidth / fullWidth
      val leftPadding = (outputWidth - len * multiple) / 2
      val output =  BitGrid(outputWidth, outputHeight)
      var outputX = leftPadding
      // Each set module passes setRegion the current x, row 0, the module width and the full
      // height. Unset modules only advance outputX.
      for (i in zs.indices) {
        if (zs[i]) {
          output.setRegion(outputX, 0, multiple, outputHeight)
        }
        outputX += multiple
      }
      return output
  }

   /**
    * Used only when options has no MARGIN hint; subclasses may override it.
    */
   open fun getDefaultMargin(): Int {
    return 10
  }


  /**
   * Subclass hook: returns one entry per module, and encode fills a column wherever the entry is
   * true.
   */
  abstract fun toBooleanRuns(contents: String): BooleanArray

    companion object {
         /**
          * Swallows any Throwable from the task and logs it under the tag. An OutOfMemoryError
          * raised while logging is dropped too, but any other error from the logger propagates.
          */
         fun runSafely(tag: String?, task: Runnable) {
            try {
                task.run()
            } catch (t: Throwable) {
                try {
                    Logger.e(tag, "Uncaught exception in $tag task", t)
                } catch (e: OutOfMemoryError) {
                    // Attempt to prevent crash
                }
            }
        }

        // Put the given black and white run lengths into the output array, beginning at the
        // specified position and with the given color as the starting color.
        // @return the total length of the encoded color runs.
         fun fillRuns(output: BooleanArray,
                             position: Int,
                             widths: IntArray,
                             color: Boolean): Int {
            var localPos = position
            var localColor = color
            var totalWidth = 0
            // Example: widths [2, 1] written from position 0 with true give true, true, false and
            // return 3. output needs room for position plus the sum of the widths, or indexing
            // throws.
            for (width in widths) {
                for (j in 0 until width) {
                    output[localPos++] = localColor
                }
                totalWidth += width
                localColor = !localColor
            }
            return totalWidth
        }

         /**
          * An empty call returns the shared empty list. Otherwise the array is wrapped in
          * IntArrayAsList, the type that toIntArray copies from directly.
          */
         fun intList(vararg values: Int): List<Int> {
            return if (values.isEmpty()) {
                Collections.emptyList()
            } else {
                IntArrayAsList(0, values.size, values)
            }
        }
        fun  AsyncResult.toListenableFuture(): CallbackFuture<Unit> {
            // Wraps this result in a CallbackDispatcher created with 1 and returns the future that
            // AdapterNameMapper builds from it.
            return AdapterNameMapper.getFuture(CallbackDispatcher(1, this))
        }

        fun Long.toIntExact(): Int {
            // toInt keeps only the low 32 bits, so the round-trip comparison is false for values
            // outside Int: 2147483648L becomes -2147483648, and the check receives false together
            // with the original value for its message.
            val result = this.toInt()
            Checks.checkArgument(this, result.toLong() == this, "Out of range: %s")
            return result
        }

        /**
         * Returns true when the strings are equal, or when this is one pair of parentheses around
         * expected: "( a )" matches "a" after trimming. The first character must be '(' and the
         * depth may return to zero only at the last character, so "(a)(b)" is rejected. A null
         * expected never matches.
         */
        fun String.matchesWrapped(expected: String?): Boolean {
            if (this == expected) {
                return true
                }
            if (this.isEmpty()) {
                return false
            }
            var depth = 0
            var index: Int = 0

            this.forEach {
                val currentTK = it
                val position = index++
                if (position == 0 && currentTK != '(') return false
                if (currentTK == '(') {
                    depth++
                } else if (currentTK == ')') {
                    depth--
                    if (depth == 0 && position != this.length - 1) return false
                }
            }
    // Unbalanced text such as "((a)" ends at depth 1 and fails.
    return if (depth == 0) this.substring(1, this.length - 1).trim() == expected else false

    }

        fun p4.Connection.executeSql(sql: String) {
            val statement = this.compileStatement(sql)
            // use closes the compiled statement after execute, even when execute throws.
            statement.use {
                it.execute()
            }
        }

        /**
         * An empty collection gives " }". Otherwise the items go one per line, separated by
         * commas, prependIndent adds four spaces to each line, and "}," closes the block.
         */
        fun  Collection<*>.formatCollection() =
            if (this.isEmpty()) " }"
            else "${
                joinToString(",\n", "\n", "\n").prependIndent()
            }},"


        // Maps a zero-based index to its one-based value, falling back to 1.
        fun Int.toOneBasedValue(): Int {
            // Only 0 through 5 map upward, so 3 gives 4, while 6 or -1 fall through to 1.
            for (expected in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (expected - 1 == this) {
                    return expected
                }
            }
            return 1
        }

        fun ByteArray.readBigEndianInt(): Int {
            // Reads only the first four bytes, most significant first: [1, 2, 3, 4] gives
            // 0x01020304 = 16909060. The first byte is not masked, but shl(24) drops its
            // sign-extended bits, so a leading 0xFF yields a negative result.
            require(this.size >= 4) { "array too small: ${this.size} < ${4}" }
            return this[0].toInt().shl(24).or(
                this[1].toInt().and(255).shl(16)).or(
                this[2].toInt().and(255).shl(8)).or(
                this[3].toInt().and(255)
            )
        }

        fun Context.resolveColorAttr(attrId: Int): Int? {
            // Returns null when the theme attribute does not resolve.
            val typedValue = AttributeUtils.resolveAttribute(theme, attrId) ?: return null
            return resolveColor(typedValue)
        }

        fun Context.resolveColor(typedValue: TypedValue): Int {
            // A nonzero resourceId is loaded through getColor; when it is zero, data is returned
            // as is.
            return typedValue.resourceId.takeUnless { it == 0 }?.let {
                getColor(it)
            } ?: typedValue.data
        }

        fun Float.applyAlpha(color: Int, overlayColor: Int): Int {
            // The receiver scales the overlay's own alpha: 0.5f with an opaque overlay gives
            // round(127.5) = 128. withAlpha applies that alpha to overlayColor, and composite then
            // receives the result together with color.
            val alpha = Math.round(Color.alpha(overlayColor) * this)
            return ColorMath.composite(ColorMath.withAlpha(overlayColor, alpha), color)
        }

        val X509Certificate.publicKeyPin: String
            /**
             * Forms "sha256/" followed by the base64 of a SHA-256 digest over the encoded public
             * key bytes.
             */
            inline get() = "sha256/" + ByteStrings.of(this.publicKey.encoded).digest("SHA-256").base64()

        fun toIntArray(collection: Collection<*>): IntArray {
            // An IntArrayAsList is copied straight from its start-to-end range. Anything else is
            // unboxed element by element, so listOf(1L, 2.7) gives [1, 2]. A null element fails at
            // !!, and a non-number fails at the cast.
            if (collection is IntArrayAsList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val boxed = collection.toTypedArray()
            val length = boxed.size
            val result = IntArray(length)
            for (i in 0 until length) {
                result[i] = (boxed[i]!! as Number).toInt()
            }
            return result
        }

        fun Long.clampToInt(): Int {
            // Saturates instead of wrapping: 3000000000L gives Int.MAX_VALUE, whereas toInt would
            // give -1294967296.
            return when {
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> toInt()
            }
        }
        /**
         * Fully transparent colors return false early; for all other colors, alpha is ignored. The
         * XYZ values are written into a per-thread DoubleArray that is created on first use, and
         * only Y decides the result: true when Y / 100 exceeds 0.5. Opaque white gives Y = 100, so
         * true; opaque black gives 0, so false.
         */
        inline val Int.isDarkColor: Boolean
            get() {
                if (this == Color.TRANSPARENT) {
                    return false
                }
                val threadLocal = ColorMath.tempArray
                var out: DoubleArray? = threadLocal.get()
                if (out == null) {
                    out = DoubleArray(3)
                    threadLocal.set(out)
                }
                val red = Color.red(this)
                val green = Color.green(this)
                val blue = Color.blue(this)
                if (out.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // sRGB to linear RGB, then to CIE XYZ
                val scaledRed = red / 255.0
                // Channel values below 0.04045 are scaled linearly; the rest follow the 2.4 power
                // curve.
                val linearRed = if (scaledRed < 0.04045) scaledRed / 12.92 else Math.pow((scaledRed + 0.055) / 1.055, 2.4)
                val scaledGreen = green / 255.0
                val linearGreen = if (scaledGreen < 0.04045) scaledGreen / 12.92 else Math.pow((scaledGreen + 0.055) / 1.055, 2.4)
                val scaledBlue = blue / 255.0
                val linearBlue = if (scaledBlue < 0.04045) scaledBlue / 12.92 else Math.pow((scaledBlue + 0.055) / 1.055, 2.4)
                out[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                out[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                out[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0

                return out[1] / 100 > 0.5
            }

        fun throwSqlError(resultCode: Int, message: String?) {
            // Always throws: code 5 with "busy" gives "Error code: 5, message: busy", and a null
            // message leaves out the second part.
            throw SQLException(
            StringBuilder().apply {
                append("Error code: $resultCode")
                if (message != null) {
                    append(", message: $message")
                }
            }.toString())
        }


        fun isClassResolvable(className: String): Boolean {
            // initialize = false loads the class without running its static initializers, using
            // the loader of CapabilitySource. runCatching turns any Throwable, such as
            // ClassNotFoundException or a linkage error, into false.
            return runCatching {
                Class.forName(className, false, CapabilitySource::class.java.classLoader)
            }.isSuccess
        }

    }

}
