// Stand-in for Play services' obfuscated s_2: the connecting state of an API client; no Play
// services connection is ever made here, so it stays unconnected.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;

import apiclient.ApiSpec;

public class s_2 implements w_2 {
    public final y_2 a;
    public final Lock b;

    public s_2(y_2 client, Object i, Object j, Object e, Object k, Lock lock, Object d) {
        this.a = client;
        this.b = lock;
    }

    @Override
    public void c() {
    }

    @Override
    public void s() {
    }

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public void h(Bundle connectionHint) {
    }

    @Override
    public void w(int cause) {
    }

    @Override
    public void A(ConnectionResult result, ApiSpec api, boolean optional) {
    }
}
