package androidx.browser.customtabs;

import android.view.View;

import app.gif.GifDownloadState;

/**
 * Kind 9: once a gif cell's file is ready, shows its bottom bar if the cell still shows that gif
 * and the image has loaded too.
 */
public final class t_2 implements Runnable {
    public final Object view;
    public final int position;
    public final Object item;
    public final int kind;

    public t_2(Object view, int position, Object item, int kind) {
        this.view = view;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View bar = (View) this.view;
        GifDownloadState state = (GifDownloadState) this.item;
        Object tag = bar.getTag();
        if (tag instanceof Integer && (Integer) tag == this.position && state.loadFinished) {
            bar.setVisibility(View.VISIBLE);
        }
    }
}
