// Stand-in for InMobi's obfuscated ka0: a native ad image loader that keeps the last bound image.
package com.inmobi.media;

import android.widget.ImageView;

public class ka0 {
    public volatile ImageView lastTarget;
}
