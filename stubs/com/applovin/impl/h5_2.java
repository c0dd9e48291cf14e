// Stand-in for AppLovin's obfuscated h5_2: an ad-settings object; none exists here.
package com.applovin.impl;

public class h5_2 {
}
