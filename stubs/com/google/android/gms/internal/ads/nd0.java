// Stand-in for Google Mobile Ads' obfuscated nd0: a player listener told of events.
package com.google.android.gms.internal.ads;

public interface nd0 {
    void e(Object player, cu1 events);
}
