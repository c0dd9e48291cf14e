// Stand-in for Google Mobile Ads' obfuscated lg1 (bundled Tink): a keyset info proto: primary key id and key infos.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class lg1 {
    private int primaryKeyId;
    private final List<kg1> keyInfos = new ArrayList<>();

    public static ag1.Builder z() {
        return new ag1.Builder(new lg1());
    }

    public void A(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public void B(kg1 keyInfo) {
        keyInfos.add(keyInfo);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("primary_key_id: ").append(primaryKeyId).append("\n");
        for (kg1 info : keyInfos) {
            builder.append(info);
        }
        return builder.toString();
    }
}
