// Stand-in for Vungle's obfuscated ad web view client n_2: the last URL it was asked to load.
package com.vungle.ads.internal.ui.view;

public class n_2 {
    public volatile String url;
}
