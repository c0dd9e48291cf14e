// Stand-in for the Facebook SDK's Utility: builds dialog URIs.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public final class j0_2 {
    private j0_2() {
    }

    public static Uri a(String authority, Bundle params, String path) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }

    public static String p() {
        return "m.facebook.com";
    }
}
