// Stand-in for Mintegral's obfuscated tracker e_2: an event tracker.
package com.mbridge.msdk.tracker;

public class e_2 {
}
