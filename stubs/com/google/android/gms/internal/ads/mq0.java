// Stand-in for Google Mobile Ads' obfuscated mq0: a queued task that records its failure (c) and its success flag (a).
package com.google.android.gms.internal.ads;

public class mq0 {
    public Throwable failure;
    public boolean succeeded;

    public void c(Throwable t) {
        failure = t;
    }

    public void a(boolean success) {
        succeeded = success;
    }
}
