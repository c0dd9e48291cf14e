package dispatch;

/** Marks a listener that dispatchers forward events to. */
public interface DispatchListener {
}
