/*
 * Computes a process name on demand from the mapper's app context: kind 0 looks up this process's
 * own name, and any other kind returns the package name.
 */
package app.session

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** Lazy process data for [mapper]: kind 0 this process's name, kind 1 the app's default process name. */
class ProcessDataInitializer(private val mapper: ProcessDataMapper, private val kind: Int) : () -> String {

    override fun invoke(): String {
        val context = mapper.appContext
        return if (kind == 0) processName(context) else context.packageName
    }

    private fun processName(context: Context): String {
        // From API 28 the platform reports the name directly; on earlier versions the running
        // processes are searched for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val pid = Process.myPid()
        // If the manager, the process list or a matching entry is missing, the package name is
        // used instead.
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
    }
}
