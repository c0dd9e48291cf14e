/*
 * Polynomial over a GaloisField, kept normalised with the highest power first. The constructor
 * strips leading zeros, and addition XORs coefficients aligned at the low end.
 */
package galois;

/**
 * A polynomial over a Galois field; coefficients run from the highest power down, with no
 * leading zeros except for the zero polynomial itself.
 */
public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Leading zeros are dropped, so {0,0,3,1} becomes {3,1} and {0,0} becomes {0}. An array
        // without a leading zero is kept as passed, not copied.
        if (length > 1 && coefficients[0] == 0) {
            int first = 1;
            while (first < length && coefficients[first] == 0) {
                first++;
            }
            if (first == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - first];
                System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public int degree() {
        return coefficients.length - 1;
    }

    /** The sum, which over GF(2^n) is also the difference. */
    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GaloisPolys do not have same GaloisField field");
        }
        // After normalisation only the zero polynomial starts with 0, so this tests for zero and
        // returns the other operand unchanged.
        if (coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        // The larger polynomial's top lengthDiff terms copy straight through and the remaining
        // terms are XORed, so {1,2,3} plus {5,3} gives {1,7,0}.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisPoly(field, sum);
    }
}
