/*
 * Dispatches a bound function reference by its kind number: some kinds run or query the receiver,
 * kind 3 ignores it and builds ProcessDetails for the current process, and kinds 16 onward inspect
 * only the current thread. Behaviour is picked solely through kind, so the receiver must match the
 * cast that its kind performs.
 */
package androidx.activity

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper

import androidx.room.j0_2

import ads4.AppContext
import ads.core.GifLongClickListener as LazyFlags
import runtime.ProcessDetails
import java.lang.Runnable
import java.lang.Runnable as ScheduledTask

/**
 * Bound function reference whose call on the receiver is chosen by [kind].
 */
class b0_2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Kinds 0 and 1 both read the dispatcher's enabled state. Any kind above 17 reports
     * whether the caller is off the main thread.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as OnBackPressedDispatcher).hasEnabledCallbacks()
            Unit
        }
        1 -> {
            (receiver as OnBackPressedDispatcher).hasEnabledCallbacks()
            Unit
        }
        2 -> {
            j0_2.`_access$onClosed`(receiver as j0_2)
            Unit
        }
        3 -> {
            val context: Context? = AppContext.appContext
            var packageName: String? = context?.packageName
            var processName = ""
            if (packageName == null) {
                packageName = ""
            }
            // From API 28 the real process name is read, and below it the package name is assumed.
            // Package com.example.app with process com.example.app:remote gives false, and a null
            // context gives an empty package and false.
            if (Build.VERSION.SDK_INT >= 28) {
                val currentProcessName: String? = Application.getProcessName()
                if (currentProcessName != null) {
                    processName = currentProcessName
                }
            } else {
                processName = packageName
            }
            ProcessDetails(processName, packageName.length > 0 && processName == packageName)
        }
        4 -> {
            (receiver as ScheduledTask).run()
            Unit
        }
        // Kind numbers don't follow flag names: 5 reads firstFlag, 6 eighthFlag, 7 to 12
        // secondFlag through seventhFlag, and 13 ninthFlag.
        5 -> (receiver as LazyFlags).firstFlag.value
        6 -> (receiver as LazyFlags).eighthFlag.value
        7 -> (receiver as LazyFlags).secondFlag.value
        8 -> (receiver as LazyFlags).thirdFlag.value
        9 -> (receiver as LazyFlags).fourthFlag.value
        10 -> (receiver as LazyFlags).fifthFlag.value
        11 -> (receiver as LazyFlags).sixthFlag.value
        12 -> (receiver as LazyFlags).seventhFlag.value
        13 -> (receiver as LazyFlags).ninthFlag.value
        14 -> {
            (receiver as Runnable).run()
            Unit
        }
        15 -> {
            (receiver as Runnable).run()
            Unit
        }
        // This is a case-sensitive substring match on the thread name, so a renamed thread reads
        // as false.
        16 -> Thread.currentThread().name.contains("Firebase Background Thread #", false)
        17 -> Thread.currentThread().name.contains("Firebase Blocking Thread #", false)
        else -> !Looper.getMainLooper().isCurrentThread
    }

}
