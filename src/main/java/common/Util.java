package common;

import android.os.Build;

import java.util.Arrays;

/**
 * Media helpers: the device API level and searches in sorted arrays.
 */
public final class Util {
    public static final int level = Build.VERSION.SDK_INT;

    private Util() {
    }

    /**
     * Index of the last element at most value (the first equal one when inclusive), or -1 when
     * every element is greater.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return -(index + 2);
        }
        while (index > 0 && array[index - 1] == value) {
            index--;
        }
        return inclusive ? index : index - 1;
    }

    /**
     * Index of the first element at least value (the last equal one when inclusive), or the
     * length when every element is smaller.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (index < array.length - 1 && array[index + 1] == value) {
            index++;
        }
        return inclusive ? index : index + 1;
    }
}
