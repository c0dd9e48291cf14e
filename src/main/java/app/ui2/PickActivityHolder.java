/*
 * Holds a fixed reference to an IconPickActivity for code that needs it.
 */
package app.ui2;

import io.beldato.xiconchanger.activity.IconPickActivity;

public final class PickActivityHolder {

    public final IconPickActivity activity;

    public PickActivityHolder(IconPickActivity activity) {
        this.activity = activity;
    }

}
