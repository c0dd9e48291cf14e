/*
 * Bundles the diagnostic sink and logger with this class's loader and a value l_2.b builds from
 * ActionDispatcher(18, this).
 */
package app.ads3

import app.callbacks2.ActionDispatcher
import app.unityads.Logger2
import uq.l_2
import uq.u_2

class DiagnosticsHolder(val sendDiagnosticEvent: AdEventSink, val logger: Logger2) {
    val classLoader: ClassLoader? = DiagnosticsHolder::class.java.classLoader

    val configLazy: u_2 = l_2.b(ActionDispatcher(18, this))
}
