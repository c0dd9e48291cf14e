// Stand-in for AppLovin's obfuscated n2_2: the full-screen ad presenter type; none exists here.
package com.applovin.impl;

public class n2_2 {
}
