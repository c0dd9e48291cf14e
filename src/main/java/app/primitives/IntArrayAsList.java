/*
 * Shows the slice array[start, end) of an int array as a fixed-size List of Integer that reads and
 * writes straight through to the array. size is end minus start. Every index passed in or returned
 * is relative to start. Searches, equality and hash walk the ints directly without boxing. set
 * changes the shared array, so the change also appears in the source array and in any other slice
 * over the same array. Add and remove are not overridden, so AbstractList rejects them.
 */
package app.primitives;


import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;

public final class IntArrayAsList extends AbstractList implements RandomAccess, Serializable {

    private static final long serialVersionUID = 0L;
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * The argument order is start, end, then the array; end is exclusive.
     */
    public IntArrayAsList(int i, int i2, int[] values) {
        this.array = values;
        this.start = i;
        this.end = i2;
    }

    public final boolean contains(Object obj) {
        int intValue;
        boolean z = false;
        // A null or non-Integer argument is never found.
        if ((obj instanceof Integer)) {
            intValue = (Integer) obj;
            int index;
            for (index = this.start; index < this.end; index++) {
                if (this.array[index] == intValue) {
                    break;
                }
            }
            // When the loop runs off the end with no match, index is set to the not-found marker.
            if (index >= this.end) {
                index = -1;
            }
            if (index != -1) {
                z = true;
            }
        }
        return z;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        int i = 0;
        if (obj instanceof IntArrayAsList) {
            IntArrayAsList intArrayAsList = (IntArrayAsList) obj;
            int size = size();
            if (intArrayAsList.size() != size) {
                return false;
            }
            while (i < size) {
                // Each side is read at its own start offset, so equal values at different
                // positions, or in different arrays, still count as equal.
                if (this.array[this.start + i] != intArrayAsList.array[intArrayAsList.start + i]) {
                    return false;
                }
                i++;
            }
            return true;
        }
        // For any other object, AbstractList.equals compares element by element, so an equal List
        // of Integer also matches.
        return super.equals(obj);
    }

    public final Object get(int i) {
        // The index is checked against the slice size and then shifted by start, so array cells
        // outside the slice can't be reached.
        com.google.common.base.Preconditions.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            // Uses the same formula as List.hashCode, so it agrees with equal Lists built another
            // way.
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    public final int indexOf(Object obj) {
        int intValue;
        if ((obj instanceof Integer)) {
            intValue = (Integer) obj;
            int index = this.start;
            int i = index;
            // On a match the array index is turned into a list index, e.g. start 2 and a match at
            // array index 4 return 2.
            while (i < this.end) {
                if (this.array[i] != intValue) {
                    i++;
                } else if (i >= 0) {
                    return i - index;
                } else {
                    return -1;
                }
            }
            i = -1;
            if (i >= 0) {
                return i - index;
            }
            return -1;
        }
        return -1;
    }

    public final boolean isEmpty() {
        // This returns false without checking size. subList never builds an instance over an empty
        // range.
        return false;
    }

    public final int lastIndexOf(Object obj) {
        int intValue;
        if ((obj instanceof Integer)) {
            intValue = (Integer) obj;
            int i;
            // The scan runs backward from end - 1, so the first match found is the last occurrence
            // in the slice.
            for (i = this.end - 1; i >= this.start; i--) {
                if (this.array[i] == intValue) {
                    break;
                }
            }
            if (i < this.start) {
                i = -1;
            }
            if (i >= 0) {
                return i - this.start;
            }
            return -1;
        }
        return -1;
    }

    public final Object set(int i, Object obj) {
        // A non-Integer value throws ClassCastException here. A null value throws at
        // num.getClass() below, before the array is written, so the array stays unchanged.
        Integer num = (Integer) obj;
        com.google.common.base.Preconditions.checkElementIndex(i, size());
        int[] iArr = this.array;
        int i2 = iArr[this.start + i];
        num.getClass();
        iArr[this.start + i] = num.intValue();
        return Integer.valueOf(i2);
    }

    public final int size() {
        return this.end - this.start;
    }

    public final Spliterator spliterator() {
        // The spliterator covers only the slice, and its characteristics come from the
        // array-backed factory.
        return java.util.Spliterators.spliterator(this.array, this.start, this.end, 0);
    }

    public final List subList(int i, int i2) {
        // i may equal i2, and i2 may equal size, so (size, size) is a valid empty range.
        com.google.common.base.Preconditions.checkPositionIndexes(i, i2, size());
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int[] iArr = this.array;
        int i3 = this.start;
        // The range is shifted by this slice's start, e.g. start 3 with subList(1, 4) covers array
        // indices [4, 7).
        return new IntArrayAsList(i + i3, i3 + i2, iArr);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(size() * 5);
        stringBuilder.append('[');
        stringBuilder.append(this.array[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            stringBuilder.append(", ");
            stringBuilder.append(this.array[i]);
        }
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
