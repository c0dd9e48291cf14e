// Stand-in for Google Mobile Ads' obfuscated yh1 (bundled Tink): an ECDSA public key: parameters A (curve b, spec b) and point B.
package com.google.android.gms.internal.ads;

import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public final class yh1 {
    public final Params A;
    public final ECPoint B;

    public yh1(ECParameterSpec spec, ECPoint publicPoint) {
        this.A = new Params(new Curve(spec));
        this.B = publicPoint;
    }

    public static final class Params {
        public final Curve b;

        Params(Curve curve) {
            this.b = curve;
        }
    }

    public static final class Curve {
        public final ECParameterSpec b;

        Curve(ECParameterSpec spec) {
            this.b = spec;
        }
    }
}
