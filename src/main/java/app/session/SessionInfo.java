/*
 * One shared holder whose field is volatile, so a value written on one thread is seen by readers
 * on other threads.
 */
package app.session;

/** Values of the current mediation session that every event carries. */
public final class SessionInfo {
    public static final SessionInfo instance = new SessionInfo();

    /** Mediation type the app declared, or null. */
    public volatile String mt;

    private SessionInfo() {}
}
