// Stand-in for Facebook's obfuscated appevents u_2: a task keeping an id and its kind; it has nothing to run here.
package com.facebook.appevents;

public final class u_2 implements Runnable {
    public final String id;
    public final int kind;

    public u_2(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
