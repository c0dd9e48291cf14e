package actions;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Click handler whose kind picks the action: 1 fades out the icon editor's first-visit hint, 15
 * toggles the target check box, 19 goes back from the target activity.
 */
public final class AddGifListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public AddGifListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                com.mivolia.iconeditor.ui.IconEditActivity.fadeOutEditHint(((app.iconedit.LightAreaAnimatorListener) target).activity);
                return;
            case 15:
                ((CompoundButton) target).toggle();
                return;
            case 19:
                ((Activity) target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
