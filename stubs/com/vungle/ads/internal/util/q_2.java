// Stand-in for Vungle's obfuscated util q_2: hands a log entry for a tag to its consumer.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {
    }

    public static void a(String tag, t_2 entry, Function1<Object, Object> consumer) {
        if (tag != null) {
            consumer.invoke(entry);
        }
    }
}
