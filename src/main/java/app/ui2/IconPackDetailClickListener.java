/*
 * Click handler for the icon pack detail screen, with the action chosen by mode. Mode 0 starts the
 * unlock flow for the pack, and its result goes to a mode 3 IconPackDetailCallback. Mode 1 asks
 * the resource service to remove the pack. Any other mode closes the screen and hands the pack to
 * every listener in the service's pendingJobs.
 */
package app.ui2;

import android.view.View;

import io.beldato.xiconchanger.activity.IconPackDetailActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.Iterator;

import app.callbacks.SelectionListener;
import app.model.IconPackItem;

public final class IconPackDetailClickListener implements View.OnClickListener {

    public IconPackDetailClickListener(IconPackDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
    public final IconPackDetailActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.unlocker.startUnlock(
                        this.activity.pack
                        , new IconPackDetailCallback(
                        this.activity, 3
                )
                );
                break;

            case 1:
                // Removal is left to ResService; this listener does not close the screen or
                // refresh any view.
                this.activity.resService.removeItem(this.activity.pack);
                break;

            default:

                // finish() only requests the close, so the loop below still runs with the
                // activity's pack available.
                this.activity.finish();
                ResService s = this.activity.resService;
                IconPackItem pack = this.activity.pack;

                // Every element of pendingJobs is cast to SelectionListener, so anything else in
                // that collection would throw a ClassCastException here.
                Iterator iterator = s.pendingJobs.iterator();
                while (iterator.hasNext()) {
                    ((SelectionListener) iterator.next()).onItemSelected(pack);
                }
                break;
        }
    }

}
