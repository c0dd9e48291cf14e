package pa;

/** The strategy a session follows after a failure. */
public class SessionFailure {
}
