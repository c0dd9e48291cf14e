// Stand-in for Google Mobile Ads' obfuscated nc_2: an analytics event (params and id); b(context)
// would send it, and here it is sent nowhere.
package com.google.android.gms.internal.ads;

public class nc_2 {
    public final Object params;
    public final int eventId;

    public nc_2(Object params, int eventId) {
        this.params = params;
        this.eventId = eventId;
    }

    public void b(Object context) {
    }
}
