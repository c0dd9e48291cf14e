/*
 * Opens the icon picker for a tapped app row: the row's AppItem is put in ResService's cache, then
 * IconPickActivity starts with an extra saying whether the main screen came from a shortcut. Any
 * kind other than 5 ignores clicks.
 */
package callback;

import android.content.Intent;
import android.view.View;

import app.listui.ItemClickListener;
import app.model.AppItem;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.service.ResService;

/**
 * Row clicks of the app lists; kind 5 is MainActivity's list, whose row 0 is the search header.
 */
public final class ItemCallback implements ItemClickListener {
    /**
     * Chooses what onItemClick does. Only 5 does anything, and target must then be a MainActivity
     * or the cast fails.
     */
    public final int kind;
    public final Object target;

    public ItemCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (this.kind) {
            case 5: {
                MainActivity activity = (MainActivity) this.target;
                ResService resService = activity.resService;
                // A tap on row 0 hits the search header, not an app. Before the service is bound
                // there is no cache to pass the app through, so the tap is dropped.
                if (position == 0 || resService == null) {
                    return;
                }
                // IconPickActivity reads the chosen app from the service's cache under its id.
                resService.cacheObject(IconPickActivity.activityId, (AppItem) activity.items.get(position));
                // The cache write above has to come before this start, so the item is already
                // there when the new screen reads it.
                Intent intent = new Intent(activity, IconPickActivity.class);
                intent.putExtra("fromWidget", activity.isShortcutLaunch);
                activity.startActivity(intent);
                return;
            }
            default:
        }
    }
}
