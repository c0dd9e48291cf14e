// Stand-in for Vungle's obfuscated view b_2: told where an ad view was touched.
package com.vungle.ads.internal.ui.view;

public interface b_2 {
    void a(float x, float y);
}
