// Stand-in for Chartboost's obfuscated w2: an ad request type; no Chartboost ad is requested here.
package com.chartboost.sdk.impl;

public class w2 {
}
