// Stand-in for Vungle's obfuscated model n3_2: an ad payload type; no Vungle ad is loaded here.
package com.vungle.ads.internal.model;

public class n3_2 {
}
