/*
 * Starts an application-not-responding report job in the background when three checks pass in
 * order: the remote setting enableAnrReporter is on, the isExitInfoSupported check returns true,
 * and the current process identity is eligible. The job is an EventTask given this reporter and
 * the identity, and it is handed to runInBackground. An ineligible process is logged and skipped.
 */
package ads.core

import app.ads3.ServiceFactory
import app.callbacks2.ResultMapper
import app.logging.LogTag
import java.util.concurrent.atomic.AtomicBoolean

class AnrReporter {

    init {
        AdConstants.instanceHolder
    }

    val epService: GifLongClickListener = AdEventHandler.getConfig().getEpService()

    val reportAnr = AnrReportSender()::report

    val reportScan = AnrReportSender()::reportScan

    val exitInfoSource: AdsHelper = AdsHelper.MODE_TWO

    val watermarkStore: AdsHelper = AdsHelper.MODE_ONE

    val currentTimeMillis: Function0<*> = DisplayErrorEvent.INSTANCE

    val isExitInfoSupported: ServiceFactory = ServiceFactory(26)

    val processIdentity = ShowAdAction::read

    val runInBackground: ResultMapper = ResultMapper(15)

    val running = AtomicBoolean(false)

    fun reportIfEnabled( ) {
        // The setting defaults to false, so if it is missing, reporting stays off.
        val aRBoolean = epService.settings().optBoolean("enableAnrReporter", false)
        if (aRBoolean && isExitInfoSupported.invoke() as Boolean) {
            val identity = processIdentity.invoke()
            if (identity.isEligible) {
                // compareAndSet lets only a call that finds running false start a task, so
                // repeated or concurrent calls start nothing while the flag stays true.
                if (this.running.compareAndSet(false, true)) {
                    val task = EventTask(2, this, identity)
                    this.runInBackground.invoke(task)
                }
            } else {
                val s = "anr reporter: skipping process ${identity.processName}"
                val logger = LogTag.INTERNAL
                logger.logAlwaysMessage(s)
            }

        }
    }
}
