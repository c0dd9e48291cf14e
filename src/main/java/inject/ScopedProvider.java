/*
 * Subtype of Provider with no added methods; DoubleCheck.of returns this type.
 */
package inject;


public interface ScopedProvider extends Provider { }
