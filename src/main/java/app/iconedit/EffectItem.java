/*
 * Holds one editor effect: the CallbackAdapter that supplies it, drawable and string resource ids
 * for its icon and label, and a target width and height. The size defaults to 512 by 512 through
 * the three-argument constructor.
 */
package app.iconedit;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.firebase.CallbackAdapter;

/**
 * A wrapper to hold all info for a effect item
 */
public final class EffectItem {
    public final int width;
    public final int height;
    public final CallbackAdapter source;
    public final int iconRes;
    public final int labelRes;

    public EffectItem(CallbackAdapter source, @DrawableRes int iconRes, @StringRes int labelRes) {
        this(source, iconRes, labelRes, 512, 512);
    }

    public EffectItem(CallbackAdapter source, @DrawableRes int iconRes, @StringRes int labelRes, int width, int height) {
        this.source = source;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.width = width;
        this.height = height;
    }
}
