/*
 * One click listener class serves several screens, and kind chooses both the action and how owner,
 * first and second are cast. Kind 0 forwards a valid adapter position to the picker adapter's
 * click listener. Kind 1 deletes a saved work's file and updates the shared service. Kind 2
 * records the picked drawable in the pick activity and redraws the old and new rows. Any other
 * kind closes a dialog through its controller.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.adapter.IconViewHolder;
import app.iconedit.IconPickerAdapter;
import app.model.IconItem;
import app.ui2.IconAdapter;
import app.ui2.MultiTypeAdapter;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;
import ui.dialog.DialogController;

/**
 * Click handler of list rows and dialogs; kind picks the action and the types of owner, first and
 * second: 0 picks an editor effect, 1 deletes a saved work, 2 picks an app icon, 4 closes a dialog.
 */
public final class IconDeleteListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public IconDeleteListener(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns, so only a kind that matches no case reaches default; kind 3, for
        // example, also closes a dialog.
        switch (kind) {
            case 0: {
                // getAdapterPosition gives NO_POSITION while the row is being removed or rebound,
                // so a click on such a row is dropped.
                int position = ((IconViewHolder) second).getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ((IconPickerAdapter) owner).clickListener.onItemClick(position);
                }
                return;
            }
            case 1: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                IconMyWorksActivity activity = (IconMyWorksActivity) adapter.host;
                // first is the file path; the list and listener updates below run whatever delete
                // returns.
                new File((String) first).delete();
                // The service's list drops the work too, and every screen showing it is told.
                activity.resService.gifList.remove(second);
                activity.resService.updateFolderListeners((IconItem) second, false);
                return;
            }
            case 2: {
                IconAdapter adapter = (IconAdapter) owner;
                IconPickActivity activity = (IconPickActivity) adapter.activity;
                int position = ((RecyclerView.ViewHolder) second).getAdapterPosition();
                int previous = activity.selectedIconPosition;
                activity.shouldSaveIcon = true;
                activity.pendingIcon.drawable = (Drawable) first;
                // The new drawable replaces any earlier icon source or bitmap, so the drawable is
                // the only pending value.
                activity.pendingIcon.iconSource = null;
                activity.pendingIcon.bitmap = null;
                ((ImageView) activity.findCachedView(R.id.iv_icon)).setImageDrawable((Drawable) first);
                activity.enableActionButton();
                // Rows are redrawn only on a change: picking row 3 after row 1 refreshes rows 1
                // and 3, while picking row 3 again refreshes nothing.
                if (previous != position) {
                    activity.selectedIconPosition = position;
                    // -1 means no row was selected before, so there is no old row to redraw.
                    if (previous != -1) {
                        adapter.notifyItemChanged(previous);
                    }
                    adapter.notifyItemChanged(position);
                }
                return;
            }
            default: {
                // The dialog's close button: the dialog closes and its owner hears the tag as cancelled.
                DialogController controller = (DialogController) owner;
                controller.onAdEvent((String) first, true);
                Runnable onClose = (Runnable) second;
                // second may be null, and then only the controller is told of the close.
                if (onClose != null) {
                    onClose.run();
                }
            }
        }
    }
}
