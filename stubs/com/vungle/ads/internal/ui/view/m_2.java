// Stand-in for Vungle's obfuscated view m_2: an ad view that takes touch points; no ad view exists here.
package com.vungle.ads.internal.ui.view;

public class m_2 {
    public static void a(m_2 view, float x, float y) {
    }
}
