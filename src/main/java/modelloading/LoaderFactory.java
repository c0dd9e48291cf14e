/*
 * createLoader receives the registry, so it can build the loaders it depends on.
 */
package modelloading;

/** Makes the loader for one model and data type. */
public interface LoaderFactory {
    Object createLoader(LoaderRegistry registry);
}
