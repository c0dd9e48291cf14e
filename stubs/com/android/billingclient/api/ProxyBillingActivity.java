// Stand-in for Play Billing ProxyBillingActivity: the activity the billing flow runs in; empty here.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty here, unlike the library's activity, which launches the purchase screen and returns its
 * result.
 */
public class ProxyBillingActivity extends Activity {
}
