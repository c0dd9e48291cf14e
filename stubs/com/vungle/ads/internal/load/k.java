// Stand-in for Vungle's obfuscated load k: answers an ad load with no fill.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.n3_2;
import com.vungle.ads.internal.network.o_2;

public final class k {
    public static void a(l_2 loader, n3_2 payload, o_2 response) {
    }
}
