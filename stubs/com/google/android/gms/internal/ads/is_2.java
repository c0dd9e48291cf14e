// Stand-in for Google Mobile Ads' obfuscated is_2: an internal error (code b, message c) made from a throwable.
package com.google.android.gms.internal.ads;

public final class is_2 {
    public final int b;
    public final String c;

    public is_2(int code, String message) {
        this.b = code;
        this.c = message;
    }

    /** Internal error (code 1) carrying the throwable's class name. */
    public static is_2 e(Throwable t) {
        return new is_2(1, t == null ? "Internal error." : t.getClass().getName());
    }

    /** True when the message says nothing. */
    public static boolean l(String message) {
        return message == null || message.trim().isEmpty();
    }
}
