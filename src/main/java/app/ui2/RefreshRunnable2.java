/*
 * Changes a swipe refresh layout according to tag: tag 0 stops the refresh spinner, and any other
 * tag disables the layout while keeping it touchable.
 */
package app.ui2;

import io.beldato.xiconchanger.widget.XicSwipeRefreshLayout;

public final class RefreshRunnable2 implements Runnable {
    public final int tag;
    public final XicSwipeRefreshLayout layout;

    public RefreshRunnable2(XicSwipeRefreshLayout layout, int tag) {
        this.tag = tag;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                this.layout.setRefreshing(false);
                break;
            default:
                this.layout.setEnabled(false);
                this.layout.setTouchable(true);
                break;
        }
    }
}
