/*
 * Keeps the kind number given at construction, and nothing here checks its range.
 */
package serial;

/** Serializer of a stored value; kind picks the message type. */
public final class IndexedSerializer {
    public final int kind;

    public IndexedSerializer(int kind) {
        this.kind = kind;
    }
}
