// Stand-in for Play services' obfuscated j_2: a remote call run with a connected client and the task source it completes.
package com.google.android.gms.common.api.internal;

public interface j_2 {
    void accept(Object client, Object source);
}
