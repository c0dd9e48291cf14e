/*
 * Mutable record that the caller fills in; nothing here sets or checks either field.
 */
package timing;

/**
 * When an interstitial started loading, and which ad instance it was.
 */
public final class LoadTiming {

    public long startTime;
    public int adHash;
}
