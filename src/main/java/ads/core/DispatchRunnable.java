/*
 * Handles a gif picked in a search fragment: it hides the keyboard, then hands the gif to the
 * icon-pick activity behind the fragment's listener.
 */
package ads.core;

import app.ui2.MultiTypeAdapter;

import cytanix.GifSearchFragment;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

/**
 * Kind 14: after a gif was picked from the search sheet, closes the keyboard, lowers the sheet and
 * keeps the gif as the shortcut's launch gif.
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
        // first must be a MultiTypeAdapter hosted by a GifSearchFragment and second a GifBean;
        // other objects throw ClassCastException.
        GifSearchFragment fragment = (GifSearchFragment) ((MultiTypeAdapter) first).host;
        fragment.hideKeyboard();
        ((IconPickActivity) fragment.interactionListener.value).setSelectedGif((GifBean) second);
    }
}
