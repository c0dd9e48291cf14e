// Stand-in for Facebook's obfuscated appevents q_2: the kinds of operational data.
package com.facebook.appevents;

public enum q_2 {
    IAPParameters
}
