/*
 * Adds no behavior of its own. The constructor passes the window and view handle to the base class
 * unchanged.
 */
package windowinsets;

import android.view.Window;

import views.ViewHandle;

/**
 * Window controller for API 26 and later.
 */
public class WindowControllerApi26 extends WindowControllerBase {
    public WindowControllerApi26(Window window, ViewHandle viewHandle) {
        super(window, viewHandle);
    }
}
