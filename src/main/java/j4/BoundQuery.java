/*
 * Records positional arguments: each bind writes a type code into bindingTypes and the value into
 * the array for that type, and all arrays are sized argCount + 1 so indexes 1 to argCount map
 * directly.
 */
package j4;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * SQL with its positional arguments. Arguments are numbered from 1; bindingTypes holds 1 long,
 * 2 double, 3 string, 4 blob, 5 null for each index.
 */
public final class BoundQuery implements SupportSQLiteProgram {

    public final String sql;

    public final int[] bindingTypes;

    public final long[] longBindings;

    public final double[] doubleBindings;

    public final String[] stringBindings;

    public final byte[][] blobBindings;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        // Slot 0 stays unused; with argCount 2 the arrays have length 3, valid indexes are 1 and
        // 2, and index 3 throws ArrayIndexOutOfBoundsException.
        int size = argCount + 1;
        bindingTypes = new int[size];
        longBindings = new long[size];
        doubleBindings = new double[size];
        stringBindings = new String[size];
        blobBindings = new byte[size][];
    }

    @Override
    public void bindNull(int index) {
        // Only the type is set; any earlier value stays in its array.
        bindingTypes[index] = 5;
    }

    @Override
    public void bindLong(int index, long value) {
        bindingTypes[index] = 1;
        longBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        bindingTypes[index] = 2;
        doubleBindings[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        bindingTypes[index] = 3;
        stringBindings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bindingTypes[index] = 4;
        blobBindings[index] = value;
    }

    @Override
    public void clearBindings() {
        // Every slot, including 0, gets the null type; long and double values stay in their
        // arrays.
        java.util.Arrays.fill(bindingTypes, 5);
        java.util.Arrays.fill(stringBindings, null);
        java.util.Arrays.fill(blobBindings, null);
    }

    @Override
    public void close() {
    }
}
