/*
 * Takes either a kind or a storage object, never both.
 */
package ads.core;

/** A repository of the mediation's service data: made with a kind alone or over its storage. */
public final class DataRepository implements ActivityOwner {
    public final int kind;
    public final Object storage;

    public DataRepository(int kind) {
        this.kind = kind;
        this.storage = null;
    }

    public DataRepository(Object storage) {
        // kind is 0 here, so kind 0 alone can't tell which constructor was used.
        this.kind = 0;
        this.storage = storage;
    }
}
