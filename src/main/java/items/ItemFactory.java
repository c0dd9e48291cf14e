/*
 * Chooses row layouts by position: position 0 gets view type 0 and the search header layout, every
 * other position type 1 and the app row layout.
 */
package items;

import app.multitype.ItemLayoutProvider;

import io.beldato.xiconchanger.R;

/**
 * Row layouts of the multi-type lists; kind 18 is MainActivity's app list: a search header at
 * position 0, then one row per app.
 */
public final class ItemFactory implements ItemLayoutProvider {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public final int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_main_app_search : R.layout.item_main_app;
    }
}
