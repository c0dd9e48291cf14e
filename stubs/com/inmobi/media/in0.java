// Stand-in for InMobi's obfuscated in0: a rendered ad view to attach to a container.
package com.inmobi.media;

import android.view.View;

public class in0 {
    public final View view;

    public in0(View view) {
        this.view = view;
    }
}
