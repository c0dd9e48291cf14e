// Stand-in for Google Mobile Ads' obfuscated xc0: the ping reporter, its ping client (a) and executor (b).
package com.google.android.gms.internal.ads;

import adutil.PingResult;
import java.util.Map;
import java.util.concurrent.Executor;

public class xc0 {
    public final Client a;
    public final Executor b;

    public xc0(Client pinger, Executor executor) {
        this.a = pinger;
        this.b = executor;
    }

    /** Builds a ping URL from its parameters (f) and sends it (d). */
    public static final class Client {
        public final UrlBuilder f;
        public final Sender d;

        public Client(UrlBuilder f, Sender d) {
            this.f = f;
            this.d = d;
        }
    }

    public interface UrlBuilder {
        String a(Map<?, ?> params);
    }

    public interface Sender {
        PingResult a(String url, Map<String, String> headers);
    }
}
