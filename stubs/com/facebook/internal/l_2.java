// Stand-in for the Facebook SDK's obfuscated FacebookRequestErrorClassification l_2: the default classification (d).
package com.facebook.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class l_2 {
    public static final Lazy<l_2> d = LazyKt.lazy(l_2::new);
}
