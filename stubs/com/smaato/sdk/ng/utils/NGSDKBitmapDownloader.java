// Stand-in for Smaato's NGSDKBitmapDownloader: hands a downloaded bitmap, or the failure, to its listener.
package com.smaato.sdk.ng.utils;

import android.graphics.Bitmap;

public class NGSDKBitmapDownloader {
    public interface Listener {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapFailed(Exception error);
    }

    private final Listener listener;

    public NGSDKBitmapDownloader(Listener listener) {
        this.listener = listener;
    }

    public static void a(NGSDKBitmapDownloader downloader, Bitmap bitmap) {
        downloader.listener.onBitmapLoaded(bitmap);
    }

    public static void b(NGSDKBitmapDownloader downloader, Exception error) {
        downloader.listener.onBitmapFailed(error);
    }
}
