/*
 * Holds the view it is given. The field is final, so it can never point at another view.
 */
package views;

import android.view.View;

/**
 * The view through which the soft keyboard of a window is controlled.
 */
public class ViewHandle {
    public final View view;

    public ViewHandle(View view) {
        this.view = view;
    }
}
