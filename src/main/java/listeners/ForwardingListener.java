package listeners;

/** Marks a listener that forwards the events it hears to other listeners. */
public interface ForwardingListener {
}
