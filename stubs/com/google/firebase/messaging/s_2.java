// Stand-in for Firebase Cloud Messaging's obfuscated s_2: a message's notification, made from its params.
package com.google.firebase.messaging;

public final class s_2 {
    public final Object params;
    /** The notification tag; none is read here. */
    public String b;

    public s_2(Object params) {
        this.params = params;
    }
}
