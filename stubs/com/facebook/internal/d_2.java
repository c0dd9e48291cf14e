// Stand-in for Facebook's obfuscated internal d_2: the Facebook login callback type; no callback is made here.
package com.facebook.internal;

public final class d_2 {
}
