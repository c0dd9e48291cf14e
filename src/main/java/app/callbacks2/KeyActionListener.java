/*
 * A key listener for the GIF search field. Enter triggers performSearch on the fragment, and other
 * keys go on to default handling.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import cytanix.GifSearchFragment;

/**
 * Kind 1: the enter key, on release, runs the gif search.
 */
public final class KeyActionListener implements View.OnKeyListener {
    public final int kind;
    public final GifSearchFragment fragment;

    public KeyActionListener(int kind, GifSearchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.performSearch();
            }
            // Returning true on both press and release consumes the whole enter key, so it
            // searches once and nothing else acts on it.
            return true;
        }
        return false;
    }
}
