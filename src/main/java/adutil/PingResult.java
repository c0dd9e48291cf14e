/*
 * Outcome of a ping; the private constructor leaves SUCCESS and FAILURE as the only instances.
 */
package adutil;

public final class PingResult {
    public static final PingResult SUCCESS = new PingResult(true);
    public static final PingResult FAILURE = new PingResult(false);

    public final boolean success;

    private PingResult(boolean success) {
        this.success = success;
    }
}
