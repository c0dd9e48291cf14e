package ads.core;

/**
 * Marks the mediation objects that a repository may be handed as their owner.
 */
public interface ActivityOwner {
}
