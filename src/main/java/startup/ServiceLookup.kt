/*
 * Maps an index to a service type when invoked and resolves it from the owner's registry under the
 * empty name, the name DefaultServiceLocator registers these types with. Several indexes share a
 * type; for example, 6, 8 and 12 all give SessionStore. An unknown index fails only when invoked,
 * not at construction.
 */
package startup

import domain.ExtrasApplier
import domain.GameIdProvider
import domain.InitGate
import logconfig.LogSettings
import repository.SessionStore
import services.ServiceLocatorOwner

/** Finds, when first asked, the service that [index] names for [owner]. */
class ServiceLookup(private val owner: ServiceLocatorOwner, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val type = when (index) {
            5 -> InitGate::class
            6, 8, 12 -> SessionStore::class
            7, 10 -> LogSettings::class
            9 -> ExtrasApplier::class
            11 -> GameIdProvider::class
            else -> throw IllegalArgumentException("No service lookup $index")
        }
        return owner.serviceLocator.registry.resolve("", type)
    }
}
