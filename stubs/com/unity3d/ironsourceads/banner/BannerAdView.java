// Stand-in for ironSource (Unity) BannerAdView: an empty banner container holding its banner data (b).
package com.unity3d.ironsourceads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    public Object b;

    public BannerAdView(Context context) {
        super(context);
    }
}
