/*
 * Plain immutable holders that tie an action bar's window callback to its overflow menu presenter,
 * and the presenter to a host that answers whether the menu is open.
 */
package actionbar;

import android.view.Window;

/**
 * An action bar's window callback and the presenter of its overflow menu.
 */
public class InterstitialConfig {
    public final Window.Callback callback;
    public final Presenter presenter;

    public InterstitialConfig(Window.Callback callback, Presenter presenter) {
        this.callback = callback;
        this.presenter = presenter;
    }

    /** The menu presenter and the bar that hosts its menu. */
    public static class Presenter {
        /**
         * The presenter's only link back to the bar, asked through isMenuOpen.
         */
        public final MenuHost host;

        public Presenter(MenuHost host) {
            this.host = host;
        }
    }

    /** A bar whose menu may be open. */
    public interface MenuHost {
        boolean isMenuOpen();
    }
}
