// Stand-in for Firebase Cloud Messaging's obfuscated s_2: a message's notification, made from its params.
package com.google.firebase.messaging;

import ads.bridge.TaggedWrapper;

public final class s_2 {
    public final Object params;
    /** The notification tag (gcm.n.tag). */
    public String b;

    public s_2(Object params) {
        this.params = params;
        if (params instanceof TaggedWrapper) {
            this.b = ((TaggedWrapper) params).getParamValue("gcm.n.tag");
        }
    }
}
