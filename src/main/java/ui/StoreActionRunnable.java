/*
 * The kind is fixed at construction and decides, on each click, which mode change the activity
 * gets.
 */
package ui;

import android.view.View;

import io.beldato.xiconchanger.activity.IconStoreActivity;

/**
 * The icon store's edit/done action button: kinds 1 and 4 sit on "done" and leave edit mode, the
 * other kinds sit on "edit" and enter it.
 */
public final class StoreActionRunnable implements View.OnClickListener {
    public final IconStoreActivity activity;
    public final int kind;

    public StoreActionRunnable(IconStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 1 or 4, including 0, enters edit mode; the return keeps kinds 1 and
        // 4 from reaching the default.
        switch (this.kind) {
            case 1:
            case 4:
                this.activity.exitEditMode();
                return;
            default:
                this.activity.enterEditMode();
        }
    }
}
