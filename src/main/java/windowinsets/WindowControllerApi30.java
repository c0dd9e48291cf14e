/*
 * Adds no behavior of its own. Its constructor forwards both arguments up through the API 26
 * controller.
 */
package windowinsets;

import android.view.Window;

import views.ViewHandle;

/**
 * Window controller for API 30 and later.
 */
public class WindowControllerApi30 extends WindowControllerApi26 {
    public WindowControllerApi30(Window window, ViewHandle viewHandle) {
        super(window, viewHandle);
    }
}
