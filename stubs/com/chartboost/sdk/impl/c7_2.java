// Stand-in for Chartboost's obfuscated c7_2: an ad whose activity may be interrupted.
package com.chartboost.sdk.impl;

public class c7_2 {
    public boolean interrupted;
}
