package ads.core;

/**
 * Marks the mediation objects that builders and adapters take as their lifecycle owner.
 */
public interface AdLifecycle {
}
