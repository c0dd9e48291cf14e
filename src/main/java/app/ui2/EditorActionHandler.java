/*
 * Handles the editor action of a text field, such as the keyboard's done key, by passing the
 * owning activity to DensityUtils.hideKeyboard. The kind given at construction decides the cast: 0
 * expects an IconPickActivity and any other value expects a MainActivity.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.util.DensityUtils;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final XicBaseActivity activity;

    public EditorActionHandler(XicBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A kind that does not match the activity's real type throws ClassCastException. Both
        // branches return true, so the action counts as consumed.
        switch (this.kind) {
            case 0: {
                IconPickActivity activity = (IconPickActivity) this.activity;
                activity.getClass();
                DensityUtils.hideKeyboard(activity);
                return true;
            }
            default: {
                MainActivity activityMain = (MainActivity) this.activity;
                activityMain.getClass();
                DensityUtils.hideKeyboard(activityMain);
                return true;
            }
        }
    }
}
