// Stand-in for AppLovin's obfuscated t9: a posted task keeping its kind, target and value; it has nothing to run here.
package com.applovin.impl;

public final class t9 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public t9(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
