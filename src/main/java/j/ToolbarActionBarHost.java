/*
 * Holds the window callback it is built with in a final field for later forwarding.
 */
package j;

import android.view.Window;

/** A toolbar action bar; menu items it does not handle go to the window callback. */
public class ToolbarActionBarHost {
    public final Window.Callback windowCallback;

    public ToolbarActionBarHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
