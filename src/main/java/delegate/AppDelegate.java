/*
 * Shared state for subclasses, which supply panel closing and the panel-closed callback.
 */
package delegate;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/** An activity's compat delegate: its window, action bar and menu panels. */
public abstract class AppDelegate {
    public Window window;
    public boolean hasActionBar;
    public boolean isDestroyed;
    public PanelState[] panels;

    public abstract void callOnPanelClosed(int featureId, PanelState panel, Menu menu);

    public abstract void closePanel(PanelState panel, boolean doCallback);

    /** One menu panel of a window feature. */
    public static class PanelState {
        public final int featureId;
        /**
         * Starts null; the constructor sets only the feature id.
         */
        public MenuBuilder menu;

        public PanelState(int featureId) {
            this.featureId = featureId;
        }
    }
}
