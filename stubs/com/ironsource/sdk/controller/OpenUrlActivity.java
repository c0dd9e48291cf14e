// Stand-in for ironSource OpenUrlActivity: the ad's URL screen; it never opens here.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class OpenUrlActivity extends Activity {
    /** Show full screen. */
    public boolean i;
}
