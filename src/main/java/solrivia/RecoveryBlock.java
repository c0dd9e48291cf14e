/*
 * Keeps one shared flag in a volatile field, so a change made on one thread is seen at once by
 * readers on others.
 */
package solrivia;

/**
 * Whether a full screen app open ad is on screen; the app open managers skip showing another one
 * while it is.
 */
public final class RecoveryBlock {
    public static final RecoveryBlock instance = new RecoveryBlock();

    public volatile boolean adShowing;
}
