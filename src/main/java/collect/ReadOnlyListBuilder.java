/*
 * Gathers non-null items in order. Each build call returns a separate snapshot, and the builder
 * stays usable afterwards.
 */
package collect;

import java.util.ArrayList;

/**
 * Collects items, then builds a read-only list of them.
 */
public final class ReadOnlyListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ReadOnlyListBuilder add(Object item) {
        // Null is rejected at add time, and add is the only way in, so a built list never holds
        // null.
        if (item == null) {
            throw new NullPointerException("null element");
        }
        items.add(item);
        return this;
    }

    public ReadOnlyArrayList build() {
        return new ReadOnlyArrayList(items);
    }
}
