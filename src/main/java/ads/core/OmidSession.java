/*
 * Tracks one ad view's session. Both flags start false, and finish sets finished while nothing
 * here resets it.
 */
package ads.core;

/** An open measurement session of one ad view. */
public final class OmidSession {
    public final String adViewId;
    public boolean impressionOccurred;
    public boolean finished;

    public OmidSession(String adViewId) {
        this.adViewId = adViewId;
    }

    public void finish() {
        finished = true;
    }
}
