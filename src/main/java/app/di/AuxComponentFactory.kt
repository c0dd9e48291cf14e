/*
 * Builds one of two use-case objects on each invoke call, choosing by the kind fixed at
 * construction and taking every constructor input from the container by type under an empty
 * qualifier.
 */
package app.di

import app.repository.AdRepository
import app.repository.SettingsRepository
import app.usecase.AdLookup
import app.usecase.SendDiagnosticEvent
import app.usecase.SettingsReader
import kotlin.jvm.functions.Function0

/**
 * Builds the dependency selected by [kind], resolving its inputs from [container].
 */
class AuxComponentFactory(
    @JvmField val container: DependencyContainer,
    @JvmField val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val adRepository = container.resolve(ServiceKey("", AdRepository::class)) as AdRepository
                return AdLookup(adRepository)
            }
            else -> {
                val settingsRepository = container.resolve(ServiceKey("", SettingsRepository::class)) as SettingsRepository
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                return SettingsReader(settingsRepository, sendDiagnosticEvent)
            }
        }
    }
}
