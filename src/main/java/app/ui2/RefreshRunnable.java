package app.ui2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;

/**
 * Modes 0 and 2 stop the refresh indicator. Mode 1 and every other value disable the
 * SwipeRefreshLayout, so the pull gesture no longer starts a refresh.
 */
public final class RefreshRunnable implements Runnable {
    public final int mode;
    public final SwipeRefreshLayout layout;

    public RefreshRunnable(SwipeRefreshLayout layout, int i) {
        mode = i;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int defaultValue = IconMyWorksActivity.DEFAULT_VALUE;
                this.layout.setRefreshing(false);
                return;
            case 1:
                int defaultValue2 = IconMyWorksActivity.DEFAULT_VALUE;
                this.layout.setEnabled(false);
                return;
            case 2:
                int i = IconPackDetailActivity.ACTIVITY_ID;
                this.layout.setRefreshing(false);
                return;
            default:
                int i2 = IconPackDetailActivity.ACTIVITY_ID;
                this.layout.setEnabled(false);
        }
    }
}
