/*
 * Fixed list backed by an array copied from the source at construction, so later changes to the
 * source do not show. AbstractList makes add and set throw UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list that cannot be changed once built.
 */
public final class ReadOnlyArrayList extends AbstractList<Object> {
    private final Object[] items;

    public ReadOnlyArrayList(List<?> items) {
        this.items = new ArrayList<Object>(items).toArray();
    }

    @Override
    public Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
