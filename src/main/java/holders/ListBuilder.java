/*
 * Mutable state for a build-once builder: an ordered list of entries, a payload map, a built flag
 * that starts false, and an int kind.
 */
package holders;

import java.util.ArrayList;
import java.util.HashMap;

/** Pending entries and annotations of a builder that may be built once; kind picks the use. */
public final class ListBuilder {
    public final int kind;
    public final ArrayList<Object> entries = new ArrayList<>();
    public final HashMap<Object, Object> payload = new HashMap<>();
    public boolean built;

    public ListBuilder(int kind) {
        this.kind = kind;
    }
}
