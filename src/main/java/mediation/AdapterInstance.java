/*
 * A mutable ad instance with one flag saying whether its ad is loaded.
 */
package mediation;

/** A network adapter's ad instance. */
public class AdapterInstance {
    public boolean loaded;
}
