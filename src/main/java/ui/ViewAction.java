/*
 * Every kind other than 3 does nothing when run.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** An action on a view by kind; kind 3 shows the soft keyboard for it. */
public final class ViewAction implements Runnable {
    public final int kind;
    public final View view;

    public ViewAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 3) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags of 0 ask for a plain show request; the view needs input focus for it to
                // take effect.
                imm.showSoftInput(view, 0);
            }
        }
    }
}
