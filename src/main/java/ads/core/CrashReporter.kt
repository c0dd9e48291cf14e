/*
 * Uncaught-exception handler with two modes chosen by the constructor. Mode 0 writes the throwable
 * and its direct cause as text, saves it as a crash report only when some stack frame contains the
 * logger keyword, and then forwards to delegate, which must hold an UncaughtExceptionHandler. Mode
 * 1 logs the throwable through ArgUtils, notifies the EventSender, and then chains to its previous
 * handler or ends the process.
 */
package ads.core

import ads.bridge.ArgUtils
import ads.bridge.EventSender
import com.ironsource.adqualitysdk.sdk.StringFog

class CrashReporter : Thread.UncaughtExceptionHandler {
    /**
     * Set to 0 by the no-arg constructor and to 1 by the EventSender constructor; it picks the
     * branch in uncaughtException.
     */
    val mode: Int
    var delegate: Any? = null

    constructor() {
        this.mode = 0
    }

    constructor(delegate: EventSender?) {
        this.mode = 1
        this.delegate = delegate
    }

    override fun uncaughtException(thread: Thread?, throwable: Throwable) {
        when (this.mode) {
            0 -> {
                val stack = throwable.stackTrace
                var containsKeyword = false
                val sb = StringBuilder()
                sb.append(throwable.toString()).append(System.lineSeparator())
                for (frame in stack) {
                    // Each frame ends with ";" and a line separator. Only one level of cause is
                    // written below, so deeper causes are left out.
                    sb.append(frame.toString()).append(";" + System.lineSeparator())
                    if (frame.toString().contains(AdLogging.logger.keyword as String, false)) {
                        containsKeyword = true
                    }
                }
                val cause = throwable.cause
                if (cause != null) {
                    sb.append("--CAUSE").append(System.lineSeparator())
                    sb.append(cause.toString()).append(System.lineSeparator())
                    for (frame in cause.stackTrace) {
                        sb.append(frame.toString()).append(";" + System.lineSeparator())
                        if (frame.toString().contains(AdLogging.logger.keyword as String, false)) {
                            containsKeyword = true
                        }
                    }
                }
                val details = sb.toString()
                // Only crashes with a frame mentioning the logger keyword are stored
                if (containsKeyword) {
                    // The timestamp is the current epoch milliseconds as a string, and the report
                    // is saved with the type "Crash".
                    CrashReport(details, "" + System.currentTimeMillis(), "Crash").saveToDatabase()
                }
                (delegate as Thread.UncaughtExceptionHandler).uncaughtException(thread, throwable)
            }
            else -> {
                val self = delegate as EventSender
                val firstArg = StringFog.decrypt("", "")
                val secondArg = StringFog.decrypt("", "")
                val thirdArg = StringFog.decrypt("", "")
                try {
                    // Logging failures are swallowed so that onCrash and the handler chain still
                    // run.
                    ArgUtils.logThrowable(firstArg, secondArg, thirdArg, throwable, null, null, false, false, false)
                } catch (ignored: Throwable) {
                }
                self.onCrash()
                val next = self.previousHandler
                if (next != null) {
                    next.uncaughtException(thread, throwable)
                } else {
                    // No previous handler: terminate the process
                    try {
                        android.os.Process.killProcess(android.os.Process.myPid())
                        System.exit(10)
                    } catch (ignored: SecurityException) {
                    }
                }
            }
        }
    }
}
