/*
 * Keeps a factory and a volatile value slot that starts as null.
 */
package startup

/** A value made by factory on first use and kept. */
class LazyValueHolder(val factory: () -> Any?) {
    @Volatile
    var value: Any? = null
}
