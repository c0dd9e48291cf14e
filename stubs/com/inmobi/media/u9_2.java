// Stand-in for InMobi's obfuscated u9_2: attaches a rendered ad view to its container.
package com.inmobi.media;

import android.view.ViewGroup;

public class u9_2 {
    public volatile ViewGroup container;

    public static void a(u9_2 attacher, ViewGroup container, in0 rendered) {
        attacher.container = container;
        if (rendered != null && rendered.view != null && rendered.view.getParent() == null) {
            container.addView(rendered.view);
        }
    }
}
