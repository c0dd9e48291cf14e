// Stand-in for Play services' obfuscated y_2: an API client's shared state (lock b, condition c,
// clients g, current connection state l, required scopes n.q).
package com.google.android.gms.common.api.internal;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import apiclient.ApiClient;

public class y_2 {
    public final Lock b;
    public final Condition c;
    public Object d;
    public Object e;
    public final Map<Object, ApiClient> g;
    public Object i;
    public Object j;
    public Object k;
    public w_2 l;
    public final Scopes n = new Scopes();

    public y_2(Lock lock, Map<Object, ApiClient> clients) {
        this.b = lock;
        this.c = lock.newCondition();
        this.g = clients;
    }

    public static final class Scopes {
        public Set q;
    }
}
