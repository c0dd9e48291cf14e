/*
 * Implementations hear q with the finished call, and u with the call and an error string.
 */
package sj;

import com.google.android.gms.internal.ads.gz;

/** Hears how a network call ended. */
public interface l9_2 {
    void q(gz call);

    void u(gz call, String error);
}
