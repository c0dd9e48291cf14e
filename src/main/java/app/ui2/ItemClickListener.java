/*
 * Handles taps for two kinds of list. Modes 0 and 1 treat the adapter as an IconStoreAdapter: the
 * tapped pack from tabList or favoriteList becomes the activity's pendingPack and unlocking
 * starts. Any other mode treats it as a ChoiceDialogAdapter and picks an entry of its dialog.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IconPackItem;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import y3.ChoiceDialog;
import y3.ChoiceDialogAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter holder;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.mode = i2;
        this.holder = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's runtime type must match the mode, or the casts below throw
        // ClassCastException.
        switch (mode) {
            case 0: {
                IconStoreAdapter adapter = (IconStoreAdapter) holder;
                IconStoreActivity iconStoreActivity = adapter.activity;
                // pendingPack is set before startUnlock, so the adapter's next bind can match this
                // pack by id and show its progress bar.
                iconStoreActivity.pendingPack = (IconPackItem) iconStoreActivity.tabList.get(position);
                iconStoreActivity.unlocker.startUnlock(iconStoreActivity.pendingPack, null);
                return;
            }
            case 1: {
                IconStoreAdapter adapter = (IconStoreAdapter) holder;
                IconStoreActivity iconStoreActivity = adapter.activity;
                iconStoreActivity.pendingPack = (IconPackItem) iconStoreActivity.favoriteList.get(position);
                iconStoreActivity.unlocker.startUnlock(iconStoreActivity.pendingPack, null);
                return;
            }
        }
        ChoiceDialogAdapter adapter = (ChoiceDialogAdapter) holder;
        ChoiceDialog dialog = adapter.dialog;
        int selectedIndex = adapter.selectedIndex;
        // Tapping the entry that is already selected skips ChoiceDialog.select, but the dialog is
        // dismissed either way.
        if (position != selectedIndex) {
            ChoiceDialog.select(dialog, adapter.items[position]);
        }
        dialog.alertDialog.dismiss();
    }
}
