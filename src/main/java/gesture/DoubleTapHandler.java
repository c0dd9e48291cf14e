/*
 * onTap calls onDoubleTap only while tappedRecently is set. This class never updates lastTapTime
 * or tappedRecently itself.
 */
package gesture;

/**
 * Turns taps into double taps: a tap within 300 ms of the one before is a double tap. The touch
 * listener keeps lastTapTime and tappedRecently and calls onTap on every tap.
 */
public abstract class DoubleTapHandler {
    public long lastTapTime;
    public boolean tappedRecently;

    public void onTap() {
        if (tappedRecently) {
            onDoubleTap();
        }
    }

    public abstract void onDoubleTap();
}
