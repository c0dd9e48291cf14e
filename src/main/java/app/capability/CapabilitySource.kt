/*
 * A callable source whose invocation returns the capabilities it detects; both detectors implement
 * it.
 */
package app.capability

import ads.proto.Capability

interface CapabilitySource {
    operator fun invoke(): List<Capability>
}
