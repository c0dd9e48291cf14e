/*
 * Tests whether a double is a whole number. Infinity and NaN give false, and zero of either sign
 * gives true; for any other value it finds the lowest set bit of the significand and checks that
 * the bit's place value is at least one.
 */
package app.rounding;

public abstract class DoubleBits {

  public static final int ZERO = 0;

  private static final int DOUBLE_EXPONENT_BIAS = 1023;

  private static final int DOUBLE_MANTISSA_BITS = 52;

  private static final long STORED_MANTISSA_MASK = 0x000FFFFFFFFFFFFFL;
  private static final long OVERFLOW_MANTISSA_MASK = 0x0010000000000000L;

  private static final double LOG_2 = Math.log(2);

  public static boolean fitsInMantissa(double value) {
    if (Math.getExponent(value) > DOUBLE_EXPONENT_BIAS) {
      return false;
    }
    if (value == 0) {
      return true;
    }
    if (!(Math.getExponent(value) <= DOUBLE_EXPONENT_BIAS)) {
      throw new IllegalArgumentException("not a normal value");
    }
    
    int exp = Math.getExponent(value);
    long mantissa = Double.doubleToRawLongBits(value) & STORED_MANTISSA_MASK;
    long fractionBits;
    if (exp == Double.MIN_EXPONENT - 1) {
      fractionBits = mantissa << 1;
    } else {
      // add the implied high-order bit
      fractionBits = OVERFLOW_MANTISSA_MASK | mantissa;
    }
    // For 2.5 = 1.01b × 2^1 there are 50 trailing zeros, so lowBit is 2, which exceeds exponent 1,
    // and the result is false; for 3.0 lowBit is 1 and the result is true.
    int lowBit = DOUBLE_MANTISSA_BITS - Long.numberOfTrailingZeros(fractionBits);
    return lowBit <= Math.getExponent(value);
  }
}
