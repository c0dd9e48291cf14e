/*
 * Receives the default Display, whose refresh rate the frame timing follows.
 */
package framerate;

import android.view.Display;

/** Told the default display, whose refresh rate the frame timing follows. */
public interface DisplayChangeListener {
    void onDefaultDisplayChanged(Display display);
}
