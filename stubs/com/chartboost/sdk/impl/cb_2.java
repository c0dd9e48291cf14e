// Stand-in for Chartboost's obfuscated cb_2: an ad whose activity may be interrupted.
package com.chartboost.sdk.impl;

public class cb_2 {
    public boolean interrupted;
}
