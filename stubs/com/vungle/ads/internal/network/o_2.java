// Stand-in for Vungle's obfuscated network o_2: an ad server response; none is received here.
package com.vungle.ads.internal.network;

public class o_2 {
}
