/*
 * Holds a reference to a MainActivity, fixed once by the constructor.
 */
package app.ui2;

import io.beldato.xiconchanger.activity.MainActivity;

public final class MainActivityHolder {

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
