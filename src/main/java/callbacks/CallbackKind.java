/*
 * Holds an immutable callback number, set once at construction.
 */
package callbacks;

/** Which javascript callback an answer belongs to, by number. */
public final class CallbackKind {
    public final int id;

    public CallbackKind(int id) {
        this.id = id;
    }
}
