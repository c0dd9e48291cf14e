/*
 * Shows a short toast of a string resource through the context in XicApp.instance. It must run on
 * a thread that has a Looper.
 */
package toast;

import android.widget.Toast;

import io.beldato.xiconchanger.XicApp;

public final class Toaster {

    private Toaster() {
    }

    public static void show(int textId) {
        Toast.makeText(XicApp.instance, textId, Toast.LENGTH_SHORT).show();
    }
}
