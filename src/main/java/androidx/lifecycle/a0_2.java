/*
 * Only the latest event is kept; each call overwrites it and no ordering is checked.
 */
package androidx.lifecycle;

/** The lifecycle registry of an owner: keeps the last event handed to it. */
public class a0_2 {
    public final b0_2 owner;
    public o_2 lastEvent;

    public a0_2(b0_2 owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(o_2 event) {
        lastEvent = event;
    }
}
