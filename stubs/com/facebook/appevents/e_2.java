// Stand-in for the Facebook SDK's obfuscated AppEvent: one logged app event.
package com.facebook.appevents;

public class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
