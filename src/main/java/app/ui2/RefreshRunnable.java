/*
 * Runs a delayed action on a SwipeRefreshLayout: modes 0 and 2 stop the refresh spinner, while
 * mode 1 and any other value disable the layout so it can no longer be pulled.
 */
package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;

public final class RefreshRunnable implements Runnable {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public RefreshRunnable(SwipeRefreshLayout layout, int i) {
        mode = i;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // ListLoadCallback schedules mode 0 at 500 ms and mode 1 at 1000 ms, so the spinner stops
        // before pulling is turned off.
        switch (mode) {
            case 0:
                this.layout.setRefreshing(false);
                return;
            case 1:
                this.layout.setEnabled(false);
                return;
            case 2:
                this.layout.setRefreshing(false);
                return;
            default:
                this.layout.setEnabled(false);
        }
    }
}
