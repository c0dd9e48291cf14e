/*
 * Picker callback: one method receives the chosen icon pack item, the other signals that nothing
 * was chosen.
 */
package app.callbacks;

import app.model.IconPackItem;

public interface SelectionListener {
    void onItemSelected(IconPackItem item);
    void onCancelled();
}
