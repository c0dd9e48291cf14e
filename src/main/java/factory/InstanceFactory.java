/*
 * One no-argument method hands out a new, empty collection object.
 */
package factory;

/** Makes a new, empty instance of a collection type. */
public interface InstanceFactory {
    Object createCollection();
}
