// Stand-in for AppLovin's obfuscated d_2: reads one device setting by key.
package com.applovin.impl.sdk.l_2;

import android.content.ContentResolver;

public interface d_2 {
    String a(ContentResolver resolver, String key);
}
