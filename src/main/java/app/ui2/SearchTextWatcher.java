/*
 * Filters the main screen's app list as the search text changes. After each edit it rebuilds items
 * from the full list kept in extraItems, keeps only apps whose label contains the text, and then
 * redraws the adapter.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.beldato.xiconchanger.activity.MainActivity;
import app.model.AppItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {

        MainActivity activity = this.activity;
        ArrayList<AppItem> container = activity.extraItems;

        ArrayList<AppItem> items = activity.items;

        items.clear();
        // A blank AppItem is placed at index 0 before any results, so the first row remains
        // whatever the filter matches.
        items.add(new AppItem());

        if (TextUtils.isEmpty(s)) {
            items.addAll(container);
        } else {
            String keyword = s.toString();

            ArrayList<AppItem> result = new ArrayList<>();

            // Both the keyword and the labels are lowercased, so typing "Cam" matches the label
            // "Camera".
            keyword = keyword.toLowerCase();
            Iterator<AppItem> keyIter = container.iterator();

            AppItem item;
            while (keyIter.hasNext()) {
                item = keyIter.next();

                if (item.label.toLowerCase().contains(keyword)) {
                    result.add(item);
                }
            }
            items.addAll(result);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
