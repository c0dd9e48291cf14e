/*
 * Adds no behavior of its own. Its constructor forwards both arguments up through the API 30
 * controller.
 */
package windowinsets;

import android.view.Window;

import views.ViewHandle;

/**
 * Window controller for API 35 and later.
 */
public class WindowControllerApi35 extends WindowControllerApi30 {
    public WindowControllerApi35(Window window, ViewHandle viewHandle) {
        super(window, viewHandle);
    }
}
