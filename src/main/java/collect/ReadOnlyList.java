/*
 * Static entry point that returns a new ReadOnlyListBuilder on each call.
 */
package collect;

/**
 * Entry point for building read-only lists.
 */
public final class ReadOnlyList {
    private ReadOnlyList() {
    }

    public static ReadOnlyListBuilder builder() {
        return new ReadOnlyListBuilder();
    }
}
