// Stand-in for a media player event dispatcher's target: the window index and media period the events are about.
package source;

public class SourceEvent {
    public final int index;
    public final Object key;

    public SourceEvent(int index, Object key) {
        this.index = index;
        this.key = key;
    }
}
