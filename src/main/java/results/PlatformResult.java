/*
 * Immutable carrier of the id string and its integer scope, as given to the constructor.
 */
package results;

/**
 * An app set id as the platform reports it, with its scope.
 */
public final class PlatformResult {
    public final String id;
    public final int scope;

    public PlatformResult(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
