/*
 * When run, calls one of three static u_2 methods with the held presenter: code 0 calls d, code 1
 * calls c, and any other code calls e.
 */
package app.listeners;

import com.vungle.ads.internal.presenter.u_2;

public final class PresenterRunnable implements Runnable {
    public final int type;
    public final u_2 presenter;

    public PresenterRunnable(u_2 presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                u_2.d(presenter);
                break;
            }
            case 1: {
                u_2.c(presenter);
                break;
            }
            // Every code other than 0 or 1, negative values included, ends up here.
            default: {
                u_2.e(presenter);
                break;
            }
        }
    }
}
