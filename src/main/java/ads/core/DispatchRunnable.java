package ads.core;

import app.ui2.MultiTypeAdapter;

import cytanix.GifSearchFragment;

/**
 * Kind 14: after a gif was picked from the search sheet, closes the keyboard and lowers the sheet.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        GifSearchFragment fragment = (GifSearchFragment) ((MultiTypeAdapter) first).host;
        fragment.hideKeyboard();
    }
}
