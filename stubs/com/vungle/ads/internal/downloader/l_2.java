// Stand-in for Vungle's obfuscated downloader l_2: a download listener.
package com.vungle.ads.internal.downloader;

public interface l_2 {
}
