/*
 * A single method that closes the overlay.
 */
package overlay;

/** Closes an overlay on behalf of its owner. */
public interface OverlayDelegate {
    void close();
}
