/*
 * Keeps the given sources and, on first access, builds one mutable copy of them.
 */
package app.capability

class CheckerRegistry(
    val checkers:  List<CapabilitySource>
) {

    val checkersLazy: Lazy<MutableList<CapabilitySource>> = lazy {
        checkers.toMutableList()
    }

}
