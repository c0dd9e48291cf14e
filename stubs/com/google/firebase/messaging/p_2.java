// Stand-in for Firebase Messaging's obfuscated p_2: an event kind handed to listeners.
package com.google.firebase.messaging;

public final class p_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }
}
