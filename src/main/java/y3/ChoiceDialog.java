/*
 * Builds an AlertDialog whose view is a RecyclerView listing the items, with an adapter that
 * receives this dialog. select is static and skips a null listener, so a dialog built without a
 * listener ignores choices. Choosing does not dismiss the dialog here.
 */
package y3;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A single-choice dialog: a list of items, one marked as chosen; choosing another tells the
 * listener.
 */
public final class ChoiceDialog {
    public interface Listener {
        void onChosen(CharSequence item);
    }

    public final AlertDialog alertDialog;
    public final Listener listener;

    public ChoiceDialog(Context context, CharSequence title, CharSequence[] items, int selectedIndex, Listener listener) {
        this.listener = listener;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        this.alertDialog = new AlertDialog.Builder(context).setTitle(title).setView(list).create();
        // The adapter is set last, after alertDialog is assigned, so the adapter's reference to
        // this dialog already sees a built AlertDialog.
        list.setAdapter(new ChoiceDialogAdapter(this, items, selectedIndex));
    }

    public static void select(ChoiceDialog dialog, CharSequence item) {
        if (dialog.listener != null) {
            dialog.listener.onChosen(item);
        }
    }

    public final void show() {
        alertDialog.show();
    }
}
