/*
 * Exposes the same class-lookup function value, which WorkCapabilityDetector reads.
 */
package app.capability

class ClassResolvableCheckerTwo {
    companion object {
        val instance: (String) -> Boolean = LinearBarcodeWriter.Companion::isClassResolvable
    }
}
