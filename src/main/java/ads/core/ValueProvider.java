/*
 * Supplies a boxed Double value each time it is asked.
 */
package ads.core;

public interface ValueProvider {
    Double getValue();
}
