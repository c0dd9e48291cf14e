// Stand-in for Vungle's obfuscated x_2: hands a URL to an ad web view client.
package com.vungle.ads.internal.ui;

import com.vungle.ads.internal.ui.view.n_2;

public final class x_2 {
    private x_2() {
    }

    public static void a(n_2 client, String url) {
        client.url = url;
    }
}
