package f2;

/** A session event as handed to its listeners. */
public class EventDispatcher {
}
