// Stand-in for Vungle's obfuscated ad activity l_2: no ad activity exists here, so insets pass through.
package com.vungle.ads.internal.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class l_2 {
    public static WindowInsetsCompat a(l_2 activity, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
