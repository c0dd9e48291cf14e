package ads.core;

/**
 * Shows one ad made from its parameters.
 */
public interface AdRenderer {
}
