// Stand-in for AppLovin's obfuscated z_2: here the app's gif cell update after its image loaded;
// hides the cell's progress bar while the bar still belongs to the same position.
package com.applovin.impl.sdk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class z_2 implements Runnable {
    public final ProgressBar progressBar;
    public final int position;
    public final Object item;
    public final FrameLayout frame;

    public z_2(ProgressBar progressBar, int position, Object item, FrameLayout frame) {
        this.progressBar = progressBar;
        this.position = position;
        this.item = item;
        this.frame = frame;
    }

    @Override
    public void run() {
        Object tag = progressBar.getTag();
        if (tag instanceof Integer && (Integer) tag == position) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
