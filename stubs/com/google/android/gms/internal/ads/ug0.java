// Stand-in for Google Mobile Ads' obfuscated ug0 (a bundled Glide array pool): hands out arrays of at
// least the asked size (d) and takes them back for reuse (h).
package com.google.android.gms.internal.ads;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ug0 {
    private static final int MAX_POOLED = 8;
    private final List<Object> pooled = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T d(int size, Class<T> arrayClass) {
        for (int i = 0; i < pooled.size(); i++) {
            Object array = pooled.get(i);
            if (array.getClass() == arrayClass && Array.getLength(array) >= size) {
                pooled.remove(i);
                return (T) array;
            }
        }
        return (T) Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized <T> void h(T array) {
        if (array != null && array.getClass().isArray() && pooled.size() < MAX_POOLED) {
            pooled.add(array);
        }
    }
}
