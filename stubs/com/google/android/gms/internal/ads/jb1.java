// Stand-in for Google Mobile Ads' obfuscated jb1 (bundled Tink): elliptic curve helpers for the NIST
// curves P-256 (a), P-384 (b) and P-521 (c): spec comparison, point checks and Jacobian arithmetic.
package com.google.android.gms.internal.ads;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

public final class jb1 {
    public static final ECParameterSpec a = spec("secp256r1");
    public static final ECParameterSpec b = spec("secp384r1");
    public static final ECParameterSpec c = spec("secp521r1");

    private jb1() {
    }

    /**
     * Tink builds the NIST curve specs from fixed constants, but this stub asks the installed
     * security providers for them by name, so the specs depend on a provider that knows these
     * names; if none does, the IllegalStateException escapes the static initializers and loading
     * the class fails with ExceptionInInitializerError.
     */
    private static ECParameterSpec spec(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether two specs name the same curve, generator, order and cofactor. */
    public static boolean b(ECParameterSpec one, ECParameterSpec two) {
        return one.getCurve().equals(two.getCurve()) && one.getGenerator().equals(two.getGenerator())
                && one.getOrder().equals(two.getOrder()) && one.getCofactor() == two.getCofactor();
    }

    /** The prime modulus of the curve. */
    public static BigInteger c(EllipticCurve curve) throws GeneralSecurityException {
        if (!(curve.getField() instanceof ECFieldFp)) {
            throw new GeneralSecurityException("Only curves over prime order fields are supported");
        }
        return ((ECFieldFp) curve.getField()).getP();
    }

    /** Checks that the point lies on the curve. */
    public static void a(ECPoint point, EllipticCurve curve) throws GeneralSecurityException {
        BigInteger p = c(curve);
        if (ECPoint.POINT_INFINITY.equals(point)) {
            throw new GeneralSecurityException("point is at infinity");
        }
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("point is out of range");
        }
        BigInteger lhs = y.multiply(y).mod(p);
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!lhs.equals(rhs)) {
            throw new GeneralSecurityException("Point is not on curve");
        }
    }

    /** The point in Jacobian form. */
    public static Point d(ECPoint point, BigInteger p) {
        if (ECPoint.POINT_INFINITY.equals(point)) {
            return Point.INFINITY;
        }
        return new Point(point.getAffineX().mod(p), point.getAffineY().mod(p), BigInteger.ONE);
    }

    /** 2P. */
    public static Point e(Point point, BigInteger curveA, BigInteger p) {
        if (point.c.signum() == 0 || point.b.signum() == 0) {
            return Point.INFINITY;
        }
        BigInteger xx = point.a.multiply(point.a).mod(p);
        BigInteger yy = point.b.multiply(point.b).mod(p);
        BigInteger yyyy = yy.multiply(yy).mod(p);
        BigInteger zz = point.c.multiply(point.c).mod(p);
        BigInteger s = point.a.multiply(yy).shiftLeft(2).mod(p);
        BigInteger m = xx.multiply(BigInteger.valueOf(3)).add(curveA.multiply(zz).multiply(zz)).mod(p);
        BigInteger x3 = m.multiply(m).subtract(s.shiftLeft(1)).mod(p);
        BigInteger y3 = m.multiply(s.subtract(x3)).subtract(yyyy.shiftLeft(3)).mod(p);
        BigInteger z3 = point.b.multiply(point.c).shiftLeft(1).mod(p);
        return new Point(x3, y3, z3);
    }

    /** P + Q. */
    public static Point f(Point one, Point two, BigInteger curveA, BigInteger p) {
        if (one.c.signum() == 0) {
            return two;
        }
        if (two.c.signum() == 0) {
            return one;
        }
        BigInteger z1z1 = one.c.multiply(one.c).mod(p);
        BigInteger z2z2 = two.c.multiply(two.c).mod(p);
        BigInteger u1 = one.a.multiply(z2z2).mod(p);
        BigInteger u2 = two.a.multiply(z1z1).mod(p);
        BigInteger s1 = one.b.multiply(two.c).multiply(z2z2).mod(p);
        BigInteger s2 = two.b.multiply(one.c).multiply(z1z1).mod(p);
        if (u1.equals(u2)) {
            return s1.equals(s2) ? e(one, curveA, p) : Point.INFINITY;
        }
        BigInteger h = u2.subtract(u1).mod(p);
        BigInteger r = s2.subtract(s1).mod(p);
        BigInteger hh = h.multiply(h).mod(p);
        BigInteger hhh = h.multiply(hh).mod(p);
        BigInteger v = u1.multiply(hh).mod(p);
        BigInteger x3 = r.multiply(r).subtract(hhh).subtract(v.shiftLeft(1)).mod(p);
        BigInteger y3 = r.multiply(v.subtract(x3)).subtract(s1.multiply(hhh)).mod(p);
        BigInteger z3 = one.c.multiply(two.c).multiply(h).mod(p);
        return new Point(x3, y3, z3);
    }

    /** A point in Jacobian coordinates (X a, Y b, Z c); Z = 0 is the point at infinity. */
    public static final class Point {
        static final Point INFINITY = new Point(BigInteger.ONE, BigInteger.ONE, BigInteger.ZERO);

        public final BigInteger a;
        public final BigInteger b;
        public final BigInteger c;

        Point(BigInteger x, BigInteger y, BigInteger z) {
            this.a = x;
            this.b = y;
            this.c = z;
        }
    }
}
