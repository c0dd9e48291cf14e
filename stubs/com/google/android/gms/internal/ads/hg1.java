// Stand-in for Google Mobile Ads' obfuscated hg1 (bundled Tink): a keyset proto: primary key id and keys.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class hg1 {
    private int primaryKeyId;
    private final List<gg1> keys = new ArrayList<>();

    public static ag1.Builder F() {
        return new ag1.Builder(new hg1());
    }

    public void H(gg1 key) {
        keys.add(key);
    }

    public void G(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public int z() {
        return primaryKeyId;
    }

    public List<gg1> A() {
        return Collections.unmodifiableList(keys);
    }

    public int B() {
        return keys.size();
    }

    public gg1 C(int index) {
        return keys.get(index);
    }
}
