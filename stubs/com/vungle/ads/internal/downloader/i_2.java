// Stand-in for Vungle's obfuscated downloader i_2: the asset downloader; nothing is downloaded here.
package com.vungle.ads.internal.downloader;

public class i_2 {
    public static void a(i_2 downloader, l_2 listener, e_2 request) {
    }
}
