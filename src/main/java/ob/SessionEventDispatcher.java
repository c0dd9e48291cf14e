package ob;

/** A session status as handed to its listeners. */
public class SessionEventDispatcher {
}
