// Stand-in for AppLovin's obfuscated m9: a video event posted to the event dispatcher's handler;
// the events are reported nowhere.
package com.applovin.impl;

public final class m9 implements Runnable {
    public final Object dispatcher;
    public final Object subject;
    public final long timeMs;
    public final int kind;

    public m9(Object dispatcher, Object subject, long timeMs, int kind) {
        this.dispatcher = dispatcher;
        this.subject = subject;
        this.timeMs = timeMs;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
