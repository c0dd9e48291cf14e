/*
 * Banner-format event handler that creates a banner DelegateHolder as logFactory and refreshes the
 * shared AdEventHandler config when constructed.
 */
package ads.core

import adstates.AdFormat2

class LogFactoryHolder : AdEventHandler(12) {

    val logFactory: DelegateHolder

    init {
        TestDataInfo(
            AdFormat2.BANNER,
            IdType.MEDIATION,
            null,
            12
        )

        logFactory = DelegateHolder(AdFormat2.BANNER)

        val callbackExecutor = ErrorReporter.NONE

        AdEventHandler.getConfig().refresh()
    }

}
