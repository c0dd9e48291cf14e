/*
 * A ListView that stops reacting to drawable state changes while a posted update exists.
 */
package widget;

import android.content.Context;
import android.widget.ListView;

/** The list of a drop-down popup; pendingUpdate is the posted refresh of its selector, if any. */
public class DropDownListView extends ListView {
    public Runnable pendingUpdate;

    public DropDownListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        // While pendingUpdate is set, state changes are ignored entirely. They take effect again
        // only after pendingUpdate is cleared to null.
        if (pendingUpdate != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
