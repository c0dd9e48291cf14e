/*
 * Rebuilds the activity's favorites list from a given list and then refreshes its adapter. The
 * empty-state frame is visible exactly when the given list is empty.
 */
package app.ui2;

import android.view.View;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.util.ArrayList;
import java.util.List;

public final class GifListUpdater {
    public final IconPickActivity activity;

    public GifListUpdater(IconPickActivity activity) {
        this.activity = activity;
    }

    public final void updateList(List list) {
        IconPickActivity activity = this.activity;
        ArrayList arrayList = activity.favoriteIcons;
        arrayList.clear();
        // The leading GifBean built from null is added even for empty input, so the adapter always
        // has at least one entry; for example, a 3-item input gives 4 entries.
        arrayList.add(new GifBean(null));
        if (list.isEmpty()) {
            this.activity.binding.flGifEmpty.setVisibility(View.VISIBLE);
            this.activity.myFavoritesAdapter.notifyDataSetChanged();
            return;
        }
        this.activity.binding.flGifEmpty.setVisibility(View.GONE);
        arrayList.addAll(list);
        this.activity.myFavoritesAdapter.notifyDataSetChanged();
    }
}
