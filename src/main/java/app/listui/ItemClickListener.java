/*
 * A callback with the clicked row's position and its view, used by adapters to report clicks.
 */
package app.listui;

import android.view.View;

/**
 * Told which list row was clicked.
 */
public interface ItemClickListener {
    void onItemClick(int position, View view);
}
