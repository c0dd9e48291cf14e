/*
 * Declares the contract a module implements to give its name and its encoded initialization
 * parameters. It also declares a registry that keeps those modules in a StateFlow of sets, and a
 * data source that holds the registry and a diagnostics sink.
 */
package app.lifecycle2

import app.ads3.AdEventSink
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A module that gives parameters for the SDK's initialization request. */
interface InitModuleListener {
    fun moduleName(): String

    /**
     * The return is nullable, so callers must handle a module that yields no bytes.
     */
    fun initParams(params: Map<String, Any>): ByteArray?
}

/** The modules registered for initialization. */
class ModuleRegistry {
    val initModuleListeners = MutableStateFlow<Set<InitModuleListener>>(emptySet())

    fun register(listener: InitModuleListener) {
        // update retries the set union atomically when calls race. Registering the same listener
        // twice gives an equal set, which the StateFlow does not emit again.
        initModuleListeners.update { it + listener }
    }
}

/** Asks each registered module for its initialization parameters, with diagnostics. */
class ModuleInitParamsDataSource(val registry: ModuleRegistry, val diagnostics: AdEventSink)
