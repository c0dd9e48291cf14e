// Stand-in for Vungle's obfuscated presenter b0_2: an ad dialog's click step; no Vungle ad runs here.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class b0_2 {
    public static void a(b0_2 presenter, DialogInterface dialog, int which) {
    }
}
