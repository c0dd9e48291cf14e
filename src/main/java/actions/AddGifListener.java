/*
 * One click listener serves several screens. The kind fixed at construction picks a branch in
 * onClick, and that branch casts target to the type it expects. A kind with no branch does
 * nothing.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.ui2.MultiTypeAdapter;

import io.beldato.xiconchanger.activity.IconPickActivity;

import solrivia.ActivityTracker;

/**
 * Click handler whose kind picks the action: 1 fades out the icon editor's first-visit hint, 15
 * toggles the target check box, 16 (the favourites' add tile) picks a GIF from the device for
 * request code 3, 19 goes back from the target activity.
 */
public final class AddGifListener implements View.OnClickListener {

    public final int kind;
    /**
     * Its type must match the kind: the hint animator listener for 1, a CompoundButton for 15, a
     * MultiTypeAdapter hosted by IconPickActivity for 16, and an Activity for 19. A mismatch
     * throws ClassCastException on click.
     */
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
            case 16: {
                IconPickActivity activity = (IconPickActivity) ((MultiTypeAdapter) target).host;
                // As for the gallery pick: the return from the picker shows no app-open ad.
                ActivityTracker.instance.skipNextCheck = true;
                // The result comes back to IconPickActivity's onActivityResult with request code
                // 3, and the MIME type limits the chooser to GIF files.
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/gif"), 3);
                return;
            }
            case 19:
                ((Activity) target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
