package app.ui2;

import io.beldato.xiconchanger.activity.IconStoreActivity;

/**
 * Holds the IconStoreActivity it was built for, fixed at construction.
 */
public final class IconStoreHolder extends androidx.recyclerview.widget.a0_2 {


    public final IconStoreActivity activity;

    public IconStoreHolder(IconStoreActivity iconStoreActivity) {
        this.activity = iconStoreActivity;
        a = -1;

    }

}
