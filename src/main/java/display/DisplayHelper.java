/*
 * One method that registers a listener for the default display.
 */
package display;

import framerate.DisplayChangeListener;

/** Reports the default display to a listener. */
public interface DisplayHelper {
    void registerDisplayListener(DisplayChangeListener listener);
}
