/*
 * Holds the window and view handle that subclasses act on. Both fields are final, so one
 * controller always serves one window.
 */
package windowinsets;

import android.view.Window;

import views.ViewHandle;

/**
 * Controls a window's system bars and keyboard; subclasses serve newer API levels.
 */
public class WindowControllerBase {
    public final Window window;
    public final ViewHandle viewHandle;

    public WindowControllerBase(Window window, ViewHandle viewHandle) {
        this.window = window;
        this.viewHandle = viewHandle;
    }
}
