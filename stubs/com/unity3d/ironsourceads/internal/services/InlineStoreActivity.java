// Stand-in for Unity/ironSource's InlineStoreActivity: the in-app store screen; no store opens here.
package com.unity3d.ironsourceads.internal.services;

import android.app.Activity;

public class InlineStoreActivity extends Activity {
    public static int d;
}
