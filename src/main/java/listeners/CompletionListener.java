package listeners;

/** Told when a suspended call completes. */
public interface CompletionListener {
}
