/*
 * Static helpers gathered in a companion object cover unrelated jobs: turning a ListenableFuture
 * into a suspend call, creating and deleting files with failures rethrown as
 * FileOperationException, deriving RecyclerView scrollbar range, offset and extent from the first
 * and last visible children, building a preferences store, Room transaction, connection and
 * trigger helpers, a status bar height lookup, and reflective GlideModule loading. The three
 * scroll helpers share one guard that returns 0, and the pixel branch of computeScrollOffset calls
 * itself in item mode to get its position offset. The helpers share no state. The file-level
 * suppression lets this code refer to members that would otherwise not be accessible from this
 * package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.compat

import ads.core.DelegateHolder
import ads2.ConnectionAction
import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.i0_2
import androidx.room.TransactionElement
import androidx.room.z0_2
import com.bumptech.glide.module.GlideModule
import app.commands.CommandTarget
import app.concurrent.DirectExecutor
import com.google.common.util.concurrent.Futures as FutureUtils
import app.coroutines.ProduceFile
import app.files.FileOperationException
import app.format.ConfigFormatter
import app.io.BufferConfig
import app.preferences.PreferenceStore
import app.preferences.PreferencesSerializer
import app.runner.RoomCoroutines
import app.scope.AppScope
import androidx.sqlite.SQLiteConnection as Connection
import androidx.sqlite.execSQL
import app.storage.DataStoreBuilder
import app.storage.FileStorage
import app.storage.FutureCancelAction
import app.storage.NoOpCorruptionHandler
import app.storage.ProduceFileAction
import app.storageprovider.Storage
import app.storageprovider.StorageProvider
import app.storageprovider.StorageType
import app.transactions.ConnectionBlock
import app.transactions.TransactionBlock
import com.google.android.gms.internal.ads.jt1
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Apart from the abstract run, everything here sits in the companion and is exposed to Java as
 * static methods.
 */
abstract class AppUtils {

    companion object {

        /**
         * Starts as null; none of the helpers below read or assign it.
         */
        @JvmField
        var displayMetrics: DisplayMetrics? = null

        @JvmStatic
        suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
            try {
                val completed = future.isDone
                if (completed) {
                    // Guava's getDone returns the value or throws ExecutionException; a
                    // CancellationException from a cancelled future is not caught here and reaches
                    // the caller as is.
                    return FutureUtils.getDone(future)
                }
            } catch (e: ExecutionException) {
                // The ExecutionException is unwrapped so that the caller sees the future's own
                // failure, and a failure without a cause surfaces as NullPointerException.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                } else {
                    throw NullPointerException()
                }
            }

            return suspendCancellableCoroutine<Any?> { continuation ->
                future.addListener(
                    jt1(future, continuation),
                    DirectExecutor,
                )
                continuation.invokeOnCancellation(
                    FutureCancelAction(4, future)
                )
            }
        }

        @JvmStatic
        @Throws(FileOperationException::class)
        fun deleteRecursively(fileToDelete: File) {
            // A path that does not exist counts as already deleted and returns without error.
            if (!fileToDelete.exists()) {
                return
            }

            if (fileToDelete.isFile) {
                // Only a RuntimeException thrown by delete becomes FileOperationException; a false
                // return value leaves the file in place and the method returns normally.
                try {
                    fileToDelete.delete()
                } catch (e: RuntimeException) {
                    throw FileOperationException("remove file error", e)
                }
            }

            if (fileToDelete.isDirectory) {
                // Children go first because a directory must be empty before File.delete can
                // remove it. A directory whose listing returns null is left in place.
                fileToDelete.listFiles()
                    ?.let { list ->
                        for (file in list) {
                            deleteRecursively(file)
                        }

                        // This runs only after every child has been handled, and a failing child
                        // throws before this point, which leaves the directory in place.
                        try {
                            fileToDelete.delete()
                        } catch (e: RuntimeException) {
                            throw FileOperationException("remove dir error", e)
                        }
                    }
            }
        }

        @JvmStatic
        fun computeItemCountBetween(
            state: RecyclerView.State,
            helper: OrientationHelper,
            childStart: View?,
            childEnd: View?,
            layoutManager: RecyclerView.LayoutManager,
            measurePixels: Boolean,
        ): Int {
            // A layout with no children, no items, or a missing start or end child gives 0 in all
            // three scroll helpers.
            if (layoutManager.childCount == 0 || state.itemCount == 0 || childStart == null || childEnd == null) return 0

            // In item mode the result counts positions inclusively, so children at positions 3 and
            // 7 give 5, whichever of them comes first.
            if (!measurePixels) {
                val s1 = layoutManager.getPosition(childEnd)
                val s2 = layoutManager.getPosition(childStart)
                return abs(s2 - s1) + 1
            }

            // In pixel mode the span runs from the decorated start of the first child to the
            // decorated end of the last. For example, a start of -100, an end of 900 and a
            // totalSpace of 800 give min(800, 1000) = 800.
            val spanPx = helper.getDecoratedEnd(childEnd) - helper.getDecoratedStart(childStart)
            // The pixel span is capped at helper.totalSpace.
            val h = min(helper.totalSpace, spanPx)
            return h
        }

        @JvmStatic
        fun computeScrollOffset(
            state: RecyclerView.State,
            helper: OrientationHelper,
            childStart: View?,
            childEnd: View?,
            layoutManager: RecyclerView.LayoutManager,
            measurePixels: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || childStart == null || childEnd == null) return 0

            // In item mode the offset is the number of items before the visible range. For
            // example, positions 4 and 9 give 4 when the layout is not reversed.
            if (!measurePixels) {
                val s1 = layoutManager.getPosition(childStart)
                val s2 = layoutManager.getPosition(childEnd)
                val start = min(s1, s2)
                val end = max(s1, s2)
                val maxx: Int =
                    if (reverseLayout) {
                        // With reverseLayout the offset counts from the far end. For example,
                        // state.itemCount = 20 and end = 7 give 12. Both results are clamped at 0.
                        val endt = state.itemCount - end - 1
                        max(0, endt)
                    } else {
                        max(0, start)
                    }

                return maxx
            }

            // The pixel offset equals the average visible item size times the item offset, plus
            // how far the first child sits above the padded start. For example, a decorated start
            // of -30, a decorated end of 570 and positions 4 to 9 give 600 / 6 = 100 px per item,
            // so 100 × 4 + (0 − (−30)) = 430 when startAfterPadding is 0.
            val e1 = helper.getDecoratedEnd(childEnd)
            val e2 = helper.getDecoratedStart(childStart)
            val orientationHelperDiff = abs(e1 - e2).toFloat()
            val positionDiff =
                abs(layoutManager.getPosition(childStart) - layoutManager.getPosition(childEnd)) + 1
            val scaleFactor = orientationHelperDiff / positionDiff

            val filtered = scaleFactor * computeScrollOffset(
                state = state,
                helper = helper,
                childStart = childStart,
                childEnd = childEnd,
                layoutManager = layoutManager,
                measurePixels = false,
                reverseLayout = reverseLayout
            ).toFloat()

            // This adds the part of the first child that has already scrolled past the padded
            // start.
            val computedOffset = helper.startAfterPadding - helper.getDecoratedStart(childStart)

            val a = (computedOffset + filtered)
            // roundToInt rounds to the nearest whole pixel, with halves rounded up.
            val b1 = a.roundToInt()
            return b1
        }

        @JvmStatic
        fun computeScrollExtent(
            state: RecyclerView.State,
            helper: OrientationHelper,
            childStart: View?,
            childEnd: View?,
            layoutManager: RecyclerView.LayoutManager,
            measurePixels: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || childStart == null || childEnd == null) return 0

            // In item mode the extent is the full item count, so 20 items give 20, whatever is
            // visible.
            if (!measurePixels) {
                return state.itemCount
            }

            val e1 = helper.getDecoratedEnd(childEnd)
            val e2 = helper.getDecoratedStart(childStart)
            val orientationHelperDiff = (e1 - e2).toFloat()

            val positionDiff =
                abs(layoutManager.getPosition(childStart) - layoutManager.getPosition(childEnd)) + 1
            // Average item size times state.itemCount. For example, 100 px × 20 gives 2000. The result
            // is truncated toward zero, and unlike the offset the span here is not made absolute.
            return ((orientationHelperDiff / positionDiff).toFloat() * state.itemCount).toInt()
        }

        /**
         * The produceFile callback is wrapped as the file source of a FileStorage that uses the
         * default preferences serializer and the no-op corruption handler. The migration list is
         * handed over as a single z0_2 entry, and the resulting DataStoreBuilder, tied to the
         * given scope and delegate holder, is wrapped twice in PreferenceStore.
         */
        @JvmStatic
        fun createDataStore(
            delegateHolder: DelegateHolder,
            migrations: List<*>,
            scope: AppScope,
            produceFile: ProduceFile,
        ): PreferenceStore {
            val lock = FileStorage.LOCK
            val produceFilePath = ProduceFileAction(2, produceFile)
            val corruptionHandler = NoOpCorruptionHandler.DEFAULT
            val serializer = PreferencesSerializer.DEFAULT
            val base = FileStorage(serializer, corruptionHandler, produceFilePath)
            val migrationA1 = listOf(z0_2(migrations, null, 1))
            val store = DataStoreBuilder(base, migrationA1, delegateHolder, scope)
            val onlyStorage = PreferenceStore(store)
            return PreferenceStore(onlyStorage)
        }

        @JvmStatic
        @Throws(FileOperationException::class)
        fun ensureFileExists(file: File) {
            // A file that already exists is left alone, so calling this again is harmless.
            if (file.exists()) {
                return
            }
            val parentFile = file.parentFile
            if (!parentFile.exists() && !parentFile.exists()) {
                // Only a RuntimeException from mkdirs is wrapped; a false result goes unnoticed
                // here, and createNewFile below then reports the failure as an IOException.
                try {
                    parentFile.mkdirs()
                } catch (e: RuntimeException) {
                    throw FileOperationException("create dir error", e)
                }
            }

            // createNewFile just returns false if another caller created the file in the meantime,
            // so that race does not throw.
            try {
                file.createNewFile()
                return
            } catch (e: IOException) {
                throw FileOperationException("create file error", e)
            }
        }

        @JvmStatic
        fun dropFtsSyncTriggers(connection: Connection) {
            // All trigger names are read and the statement is closed before any DROP runs, so the
            // schema is never changed while the query statement is still open. On a failure the
            // statement is closed with the error and the error is rethrown.
            val triggerNames = buildList<String> {
                val statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
                try {
                    while (statement.step()) {
                        add(statement.getText(0))
                    }
                } catch (e: Throwable) {
                    BufferConfig.closeStatement(statement, e)
                    throw e
                }
                BufferConfig.closeStatement(statement, null)
            }

            triggerNames.forEach { triggerName ->
                if (triggerName.startsWith("room_fts_content_sync_")) {
                    val dropQuery = ("DROP TRIGGER IF EXISTS " + triggerName)
                    connection.execSQL(dropQuery)
                }
            }
        }

        @JvmStatic
        fun CommandTarget.executeSql(query: String) {
            execute(query, null)
        }

        @JvmStatic
        suspend fun getTransactionContext(db: RoomDatabase): CoroutineContext {
            // In compatibility mode a caller that already has a TransactionElement in its context
            // gets a ClassCastException; any other caller gets the database's query context.
            // Outside that mode the database coroutine scope's context is returned.
            if (db.inCompatibilityMode()) {
                if (coroutineContext[TransactionElement] != null) {
                    throw ClassCastException()
                }
                return db.getQueryContext()
            } else {
                val coroutineScope = db.getCoroutineScope()
                val transaction = coroutineScope.coroutineContext
                return transaction
            }
        }

        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val rect = Rect()
            val decorView = activity.window.decorView
            decorView.getWindowVisibleDisplayFrame(rect)
            // The top of the window's visible frame is taken as the status bar height whenever it
            // is non-zero.
            val top = rect.top

            if (top != 0) {
                return top
            } else {
                // Reads the framework's status bar dimension when the visible frame has no top inset
                try {
                    val cls = Class.forName("com.android.internal.R\$dimen")
                    val obj = cls.newInstance()
                    val field = cls.getField("status_bar_height")
                    val resourceId = Integer.parseInt(field.get(obj).toString())
                    return activity.resources.getDimensionPixelSize(resourceId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Reached only after the reflective lookup failed, so the result here is 0.
                return top
            }
        }

        @JvmStatic
        fun storageFor(kind: String): Storage {
            // valueOf matches constant names exactly and case-sensitively, and throws
            // IllegalArgumentException for any other string.
            val storageType = StorageType.valueOf(kind)
            return StorageProvider.getStorage(storageType)
        }

        @JvmStatic
        fun glideModule(kind: String): GlideModule {
            val aClass: Class<*>

            try {
                // The argument is a fully qualified class name, and an unknown one becomes
                // IllegalArgumentException with the lookup error as its cause.
                aClass = Class.forName(kind)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            var returnVal: Any? = null
            try {
                val declaredConstructor = aClass.getDeclaredConstructor()
                // Only a public or accessible no-argument constructor works. Each reflective
                // failure goes to throwModuleInstantiationError, which always throws, so returnVal
                // stays null only on paths that never reach the type check.
                returnVal = declaredConstructor.newInstance()
            } catch (e: InstantiationException) {
                throwModuleInstantiationError(aClass, e)
            } catch (e: IllegalAccessException) {
                throwModuleInstantiationError(aClass, e)
            } catch (e: NoSuchMethodException) {
                throwModuleInstantiationError(aClass, e)
            } catch (e: InvocationTargetException) {
                throwModuleInstantiationError(aClass, e)
            }

            // An instance of the wrong type is reported with its string form in the message,
            // rather than failing later with a cast error.
            if (returnVal !is GlideModule) {
                val s = "Expected instanceof GlideModule, but found: "
                val exceptionString = "$s$returnVal"
                throw RuntimeException(exceptionString)
            }
            return returnVal
        }

        @JvmStatic
        fun performSuspending(
            db: RoomDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: Function1<*, *>,
        ): Any? {
            // Both assertions run before the TransactionBlock is built, so a call from the main
            // thread or from inside a suspending transaction fails before the block is executed.
            db.assertNotMainThread()
            db.assertNotSuspendingTransaction()
            val transactionBlock = TransactionBlock(db, block, null, inTransaction, isReadOnly)
            return RoomCoroutines.execute(transactionBlock)
        }

        @JvmStatic
        suspend fun RoomDatabase.withConnection(
            readOnly: Boolean,
            block: ConnectionAction,
        ): Any? {
            val accountMode = this.inCompatibilityMode()

            // The connection is used directly only in compatibility mode while the database is
            // open and already in a transaction. In every other case the block moves to the
            // transaction context from getTransactionContext and runs there as an i0_2 block.
            return if (!accountMode || !this.isOpenInternal || !this.inTransaction()) {
                val context = getTransactionContext(this)
                val contextBlock = i0_2(this, block, null, readOnly)
                withContext(context, contextBlock)
            } else {
                this.useConnection(readOnly, ConnectionBlock(this, block, null, readOnly))
            }
        }

        @JvmStatic
        fun throwModuleInstantiationError(
            aClass: Class<*>,
            e: ReflectiveOperationException,
        ): Nothing {
            throw RuntimeException(
                ConfigFormatter.format(aClass, "Unable to instantiate GlideModule implementation for "),
                e,
            )
        }

        @JvmStatic
        fun CommandTarget.executeUpdate(query: String) {
            update(query, null)
        }

    }

    /**
     * Subclasses supply this; the static helpers above neither call it nor depend on it.
     */
    abstract fun run()
}
