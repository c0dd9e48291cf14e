// Stand-in for the Facebook SDK's obfuscated batch completion: the runnable (a) run when a batch ends.
package com.facebook;

public class d_2 {
    public final Runnable a;

    public d_2(Runnable a) {
        this.a = a;
    }
}
