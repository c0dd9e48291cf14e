// Stand-in for the Facebook SDK's fetched app settings manager: no settings are ever fetched.
package com.facebook.internal;

public final class w_2 {
    /** The error classification of the fetched settings. */
    public Object e;

    /** The settings fetched for the app, or null; nothing is fetched here. */
    public static w_2 b(String applicationId) {
        return null;
    }
}
