package modelloading;

/** Loads data for a model. */
public interface Loader {
}
