/*
 * Immutable ad error that can turn itself into a Bundle.
 */
package aderrors;

import android.os.Bundle;

/** An ad error: its code, message and the domain that gave it. */
public class AdErrorInfo {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error as a bundle for a remote listener. */
    public Bundle toParcel() {
        // The reader must use the keys "code", "message" and "domain"; a null message or domain is
        // stored as a null string.
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        bundle.putString("domain", domain);
        return bundle;
    }
}
