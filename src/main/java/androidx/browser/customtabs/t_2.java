/*
 * Re-checks a recycled view's tag before making it visible, so a result arriving after the view
 * was rebound elsewhere changes nothing.
 */
package androidx.browser.customtabs;

import android.view.View;

/**
 * Kind 9: once a gif cell's file is ready, shows the cell's bottom bar (download and star) if the
 * bar still belongs to that position.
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
        Object tag = bar.getTag();
        // A null, non-Integer or different tag leaves visibility alone; tag 3 with position 3
        // unboxes to equal ints and shows the bar.
        if (tag instanceof Integer && (Integer) tag == this.position) {
            bar.setVisibility(View.VISIBLE);
        }
    }
}
