// Stand-in for Chartboost's obfuscated mh_2: an ad view type; no Chartboost ad is shown here.
package com.chartboost.sdk.impl;

public class mh_2 {
}
