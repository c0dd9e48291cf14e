// Stand-in for HyBid (PubNative) DeviceInfo: keeps the advertising id it is told.
package net.pubnative.lite.sdk;

public class DeviceInfo {
    public String advertisingId;
    public Boolean limitTracking;

    public static void a(DeviceInfo info, String advertisingId, Boolean limitTracking) {
        info.advertisingId = advertisingId;
        info.limitTracking = limitTracking;
    }
}
