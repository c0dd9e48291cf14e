package sessions;

/** Gives the information of the app's current session. */
public interface SessionInfoSource {
}
