// Stand-in for Vungle's obfuscated downloader e_2: a download request.
package com.vungle.ads.internal.downloader;

public class e_2 {
}
