// Stand-in for AppsFlyer's obfuscated c_2: a callback object keeping its kind and two values.
package com.appsflyer;

public final class c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
