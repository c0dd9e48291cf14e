// Stand-in for Google Mobile Ads' obfuscated al_2: the ad SDK's flags, each a key with its default.
package com.google.android.gms.internal.ads;

public final class al_2 {
    public static final al_2 Vc = new al_2("gads:overlay_event_names:disabled", Boolean.FALSE);
    public static final al_2 eb = new al_2("gads:sdk_core_webview_retry:enabled", Boolean.FALSE);
    public static final al_2 fb = new al_2("gads:sdk_core_webview_retry:max_count", 2);
    public static final al_2 Pf = new al_2("gads:ping_params:enabled", Boolean.FALSE);
    public static final al_2 J2 = new al_2("gads:binder_call_with_request:enabled", Boolean.FALSE);
    public static final al_2 K2 = new al_2("gads:binder_call_start_time:enabled", Boolean.FALSE);

    public final String a;
    public final Object b;

    public al_2(String key, Object defaultValue) {
        this.a = key;
        this.b = defaultValue;
    }
}
