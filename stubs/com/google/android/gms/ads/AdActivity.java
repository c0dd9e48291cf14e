// Stand-in for Google Mobile Ads AdActivity: the full-screen ad activity; it never shows an ad here.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
