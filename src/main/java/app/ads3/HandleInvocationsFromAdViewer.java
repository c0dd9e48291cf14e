package app.ads3;

/**
 * Handles the calls an ad viewer makes into the SDK.
 */
public final class HandleInvocationsFromAdViewer {
}
