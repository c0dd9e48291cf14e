// Stand-in for Google Mobile Ads' obfuscated bb1 (bundled Tink): the validate-keysets-on-parsing setting (a.a), off by default.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class bb1 {
    public static final Setting a = new Setting();

    private bb1() {
    }

    public static final class Setting {
        public final AtomicBoolean a = new AtomicBoolean(false);
    }
}
