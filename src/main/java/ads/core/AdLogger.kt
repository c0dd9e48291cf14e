/*
 * Builds logging state for one ad format: a TestDataInfo session tagged with IdType.MEDIATION and
 * a DelegateHolder that formats log messages, both made from the same format.
 */
package ads.core

import java.util.concurrent.TimeUnit

import ads.format.AdFormat2

internal open class AdLogger(adFormat: AdFormat2) : AdEventHandler(12) {

    init {
        AdConstants.DEFAULT_VALUE
        AdEventHandler.getConfig().getInitService()
        TimeUnit.HOURS.toMillis(1L)
    }

    val session: TestDataInfo = TestDataInfo(adFormat, IdType.MEDIATION)

    init {
        LogFactories.value
    }

    val logFactory: DelegateHolder = DelegateHolder(adFormat)

    companion object {
        @JvmStatic
        fun buildLogMessage(
            adLogger: AdLogger,
            message: String? = null,
            ): String {
                // The second argument passed to createLogMessage is always null here.
                return adLogger.logFactory.createLogMessage(message, null)
            }
    }
}
