// Stand-in for Google Mobile Ads' obfuscated n31: an immutable list; z copies a collection.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class n31 {
    private n31() {
    }

    public static List<Object> z(Collection<?> source) {
        return Collections.unmodifiableList(new ArrayList<Object>(source));
    }
}
