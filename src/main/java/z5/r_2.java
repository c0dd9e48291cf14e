/*
 * i receives the registry itself, so a factory can look up the loaders it delegates to while it is
 * being built.
 */
package z5;

/**
 * Builds a model loader, asking the multi-factory for the loaders it delegates to.
 */
public interface r_2 {

    q_2 i(w_2 multiFactory);
}
