/*
 * Builds exp and log tables for GF(size) once, then multiplies elements by adding their
 * logarithms. zero is the zero polynomial that GaloisPoly uses for this field.
 */
package galois;

/**
 * A Galois field GF(size) made from a primitive polynomial, with its exp and log tables;
 * generatorBase is the first power used by Reed-Solomon generator polynomials.
 */
public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            // Doubling, then XORing in the primitive and masking with size-1, reduces modulo the
            // primitive, so size must be a power of two. With size 8 and primitive 11, the table
            // is 1,2,4,3,6,7,5,1.
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // The logs add modulo size-1: in that field, 3 times 6 is exp[(3+4)%7], which is 1.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }
}
