// Stand-in for Play services' obfuscated w_2: a connection state of an API client.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import apiclient.ApiSpec;

public interface w_2 {
    void c();

    void s();

    boolean p();

    void h(Bundle connectionHint);

    void w(int cause);

    void A(ConnectionResult result, ApiSpec api, boolean optional);
}
