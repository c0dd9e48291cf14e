// Stand-in for Vungle's obfuscated load l_2: an ad loader.
package com.vungle.ads.internal.load;

public class l_2 {
}
