/*
 * Routes clicks on the IconMyWorksActivity by mode. Modes 0, 3 and every unlisted mode enter edit
 * mode; mode 1 closes the screen and tells each pending job it was cancelled; mode 2 leaves edit
 * mode and hands the action button a new mode-4 listener.
 */
package app.ui2;

import android.view.View;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.Iterator;

import app.callbacks.SelectionListener;

public final class MyWorksClickListener implements View.OnClickListener {

    public final int mode;
    public final IconMyWorksActivity activity; // 引用外部 Activity 以访问外部字段与方法

    public MyWorksClickListener(IconMyWorksActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.enterEditMode();
                break;
            case 1:
                ResService resService = activity.resService;
                // Without a resource service nothing happens, not even finishing the activity.
                if (resService != null) {
                    activity.finish();
                    Iterator it = resService.pendingJobs.iterator();
                    while (it.hasNext()) {
                        ((SelectionListener) it.next()).onCancelled();
                    }
                }
                break;
            case 2:
                // The flag is cleared before the adapter refresh so rows are rebound in normal
                // mode.
                activity.editMode = false;
                activity.enableImportButton();
                activity.iconAdapter.notifyDataSetChanged();
                // Mode 4 falls to the default branch, so the next press of the relabelled button
                // re-enters edit mode, toggling between the two states.
                activity.animateActionButtonText(R.string.icon_store_my_works_edit, new MyWorksClickListener(activity, 4));
                break;
            case 3:
                activity.enterEditMode();
                break;
            default:
                activity.enterEditMode();
                break;
        }
    }
}
