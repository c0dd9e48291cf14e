// Stand-in for Chartboost's video repository download service: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.video.repository.exoplayer;

public class VideoRepositoryDownloadService {
    public static VideoRepositoryDownloadService a() {
        return new VideoRepositoryDownloadService();
    }
}
