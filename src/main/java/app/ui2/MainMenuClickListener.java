/*
 * Click handler for two main screen menu entries, chosen by mode. Mode 0 opens the remove-ads
 * purchase dialog with the activity as its listener. Any other mode records that the "more" entry
 * has been touched, schedules a delayed task that hides the binding.c view, and opens the about
 * screen for a result.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.XicAboutActivity;
import io.beldato.xiconchanger.activity.MainActivity;

import app.purchase.PurchaseDialogManager;

public final class MainMenuClickListener implements View.OnClickListener {

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    public final int mode;
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {

        switch (this.mode) {

            case 0:
                MainActivity activity = this.activity;
                activity.isPurchaseStarted = true;
                PurchaseDialogManager manager = PurchaseDialogManager.getInstance();

                // The "REMOVE_AD" sku goes to the dialog, and the same title string is passed both
                // as the title and as the later title argument.
                String sku = "REMOVE_AD";
                manager.showDialog(activity
                        , R.string.dialog_remove_ad_title,
                        R.drawable.ic_dialog_remove_ad
                        , R.string.dialog_remove_ad_desc, true, R.string.dialog_remove_ad_title, sku);
                // The listener is set after showDialog, so the activity gets the dialog's outcome
                // through the shared manager instance.
                manager.listener = activity;
                break;

            default:
                MainActivity activity2 = this.activity;
                SharedPreferences sharedPreferences = activity2.self.getSharedPreferences("UserRecord", Context.MODE_PRIVATE);
                // apply() writes the flag asynchronously, so the click does not wait for the
                // preference file.
                sharedPreferences.edit().putBoolean("IS_FIRST_TOUCH_MAIN_MORE", false).apply();
                // A mode 1 MainDelayedTask hides binding.c after 500 ms, not at once.
                activity2.runDelayed(new MainDelayedTask(activity2, 1), 500L);

                boolean isShortcutLaunch = activity2.isShortcutLaunch;
                // Request code 10 is what the activity's result handling sees when the about
                // screen returns. fromWidget carries whether this launch came from a shortcut.
                activity2.startActivityForResult(
                        new Intent(activity2, XicAboutActivity.class)
                                .putExtra("fromWidget", isShortcutLaunch),
                        10);
                break;
        }
    }
}
