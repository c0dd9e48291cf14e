/*
 * Immutable record of one persisted installation: its fid, registration status, auth and refresh
 * tokens, token lifetime and creation time in seconds, and an error string; the constructor only
 * copies its arguments into final fields.
 */
package installations;

/** One persisted installation: its id, registration status (1..5) and tokens. */
public final class InstallationEntry {
    /** Both required long fields set. */
    public static final int DEFAULT_FLAGS = 3;

    public final String fid;
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, int status, String authToken, String refreshToken,
                             long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
