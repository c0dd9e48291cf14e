// Stand-in for Google Mobile Ads' obfuscated yb1 (bundled Tink): a key, with its id requirement r();
// also field 2^255-19 multiplication (R) on ten-limb values and a shared empty provider (s).
package com.google.android.gms.internal.ads;

public abstract class yb1 {
    public static final Object s = qq1.b(null);

    /** The id this key must be stored under, or null. */
    public abstract Integer r();

    /** output = a * b mod 2^255-19, in the 26/25-bit ten-limb form. */
    public static void R(long[] output, long[] a, long[] b) {
        long[] t = new long[19];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 10; j++) {
                long term = a[i] * b[j];
                if ((i & 1) == 1 && (j & 1) == 1) {
                    term *= 2;
                }
                t[i + j] += term;
            }
        }
        for (int i = 18; i >= 10; i--) {
            t[i - 10] += 19 * t[i];
        }
        long[] r = new long[11];
        System.arraycopy(t, 0, r, 0, 10);
        reduceCoefficients(r);
        System.arraycopy(r, 0, output, 0, 10);
    }

    private static void reduceCoefficients(long[] r) {
        r[10] = 0;
        for (int i = 0; i < 10; i += 2) {
            long over = r[i] / (1L << 26);
            r[i] -= over << 26;
            r[i + 1] += over;
            over = r[i + 1] / (1L << 25);
            r[i + 1] -= over << 25;
            r[i + 2] += over;
        }
        r[0] += 19 * r[10];
        r[10] = 0;
        long over = r[0] / (1L << 26);
        r[0] -= over << 26;
        r[1] += over;
    }
}
