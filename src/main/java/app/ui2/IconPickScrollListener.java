/*
 * Keeps the icon picker's tab list in step with a pack selection. It scrolls the list to the
 * selected pack's tab and selects it, or falls back to the last tab. Cancelling selects tab 0.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import io.beldato.xiconchanger.activity.IconPickActivity;

import java.util.ArrayList;

import app.callbacks.SelectionListener;
import app.model.IconPackItem;

public final class IconPickScrollListener implements SelectionListener {
    public IconPickScrollListener(IconPickActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
    public final IconPickActivity activity;

    @Override
    public final void onItemSelected(IconPackItem iconPackItem) {

        ArrayList tabs = this.activity.iconTypeTabs;
        // An empty list would turn the fallback below into index -1, so nothing is scrolled or
        // selected.
        if (tabs.isEmpty()) {
            return;
        }

        int i = tabs.indexOf(iconPackItem);
        // A pack that is not among the tabs maps to the last one. With 5 tabs that is index 4.
        if(i == -1) {
            i = tabs.size() - 1;
        }

        recyclerView.scrollToPosition(i);

        this.activity.selectTab(i);
    }

    @Override
    public final void onCancelled() {
        // Tab 0 is selected without scrolling the list.
        this.activity.selectTab(0);
    }
}
