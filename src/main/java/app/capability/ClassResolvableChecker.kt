/*
 * Exposes isClassResolvable as a shared function value that CapabilityDetector reads.
 */
package app.capability

class ClassResolvableChecker {
    companion object {
        val instance: (String) -> Boolean = LinearBarcodeWriter.Companion::isClassResolvable
    }

}
