/*
 * Reports failureCallback to RegistrationFailures when registration fails or when the registered
 * name differs from serviceName. Unregistration callbacks are ignored.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    val serviceName: String,
    val failureCallback: String,
) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(info: NsdServiceInfo) {
        // NsdManager may rename a service to resolve a name conflict, and a renamed registration
        // is reported as well.
        if (serviceName != info.serviceName) {
            RegistrationFailures.report(failureCallback)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        RegistrationFailures.report(failureCallback)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        // noop: Nothing to do here
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        // noop: Nothing to do here
    }
}
