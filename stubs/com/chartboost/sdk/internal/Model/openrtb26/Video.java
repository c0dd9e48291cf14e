// Stand-in for Chartboost's OpenRTB 2.6 Video model: a() makes a new one; nothing is requested or sent.
package com.chartboost.sdk.internal.Model.openrtb26;

public class Video {
    public static Video a() {
        return new Video();
    }
}
