/*
 * Creates one random UUID when the class loads and returns that same id for the rest of the
 * process.
 */
package ids;

import java.util.UUID;

/** The id of the current mediation session. */
public final class SessionIds {
    private static final SessionIds CURRENT = new SessionIds(UUID.randomUUID().toString());

    public final String sessionId;

    private SessionIds(String sessionId) {
        this.sessionId = sessionId;
    }

    public static SessionIds current() {
        return CURRENT;
    }
}
