// Stand-in for Smaato's NextGenAdvertisingId: the advertising id; Play services are absent, so it stays null.
package com.smaato.sdk.ng.utils;

public class NextGenAdvertisingId {
    public interface Listener {
        void onAdvertisingId(String id, boolean limitAdTracking);
    }

    private volatile String id;

    public static void d(NextGenAdvertisingId advertisingId, Listener listener) {
        listener.onAdvertisingId(advertisingId.id, advertisingId.id == null);
    }
}
