/*
 * Wraps an int array and a length as a value object: equality, hash code and toString all look
 * only at the first length elements. Serialization goes through writeReplace and readResolve.
 * writeReplace copies just the first length elements when the backing array is longer than length.
 * readResolve swaps any deserialized empty instance for the shared EMPTY.
 */
package app.primitives;

import java.io.Serializable;
import java.util.Arrays;

public final class ImmutableIntArray implements Serializable {

    private static final long serialVersionUID = -7031592199741285664L;
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
    /**
     * The caller's array is stored as given, not copied, so later writes to that array show
     * through this object.
     */
    public final int[] elements;
    public final int length;

    public ImmutableIntArray(int[] array) {
        int i = array.length;
        this.elements = array;
        this.length = i;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ImmutableIntArray) {
            ImmutableIntArray that = (ImmutableIntArray) object;
            int length = that.length;
            int i = this.length;
            if (i == length) {
                // Arrays of different lengths fail the length check above. Equal lengths compare
                // pairwise, so [1, 2] equals [1, 2] but not [2, 1].
                for (int j = 0; j < i; ++j) {
                    com.google.common.base.Preconditions.checkElementIndex(j, i);
                    int[] values = this.elements;
                    int value = values[j];
                    com.google.common.base.Preconditions.checkElementIndex(j, length);
                    if (value != that.elements[j]) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < length; ++i) {
            // This gives the same result as List.hashCode over the boxed values, e.g. [1, 2] gives
            // (1*31+1)*31+2 = 994.
            result = result * 31 + elements[i];
        }
        return result;
    }

    public Object readResolve() {
        // An empty instance read back from a stream is replaced by EMPTY, so all deserialized
        // empties are one object.
        return this.length == 0 ? EMPTY : this;
    }

    public final String toString() {
        int i = this.length;
        if (i == 0) {
            return "[]";
        }
        // Five chars per element is only a starting capacity; the builder grows if digits run
        // longer.
        StringBuilder builder = new StringBuilder(i * 5);
        builder.append('[');
        int[] values = this.elements;
        builder.append(values[0]);
        for (int i2 = 1; i2 < i; ++i2) {
            builder.append(", ");
            builder.append(values[i2]);
        }
        builder.append(']');
        return builder.toString();
    }

    public Object writeReplace() {
        int[] values = this.elements;
        int i = values.length;
        int i2 = this.length;
        Object result;
        if (i2 < i) {
            result = new ImmutableIntArray(Arrays.copyOfRange(values, 0, i2));
        } else {
            result = this;
        }
        return result;
    }
}
