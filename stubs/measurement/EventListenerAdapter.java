// Stand-in for an analytics event listener that forwards events to its target by kind.
package measurement;

public final class EventListenerAdapter {
    public final int kind;
    public final Object target;

    public EventListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
