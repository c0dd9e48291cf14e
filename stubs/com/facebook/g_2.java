// Stand-in for the Facebook SDK's obfuscated g_2: a posted SDK step that has nothing to do here.
package com.facebook;

public final class g_2 {
    public void a() {
    }
}
