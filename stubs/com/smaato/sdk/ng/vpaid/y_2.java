// Stand-in for Smaato's obfuscated video player y_2: its media player (j) and its view (a).
package com.smaato.sdk.ng.vpaid;

import android.media.MediaPlayer;

public class y_2 {
    public interface VideoSurface {
        boolean isMute();

        void adjustLayoutParams(int videoWidth, int videoHeight);
    }

    public final VideoSurface a;
    public volatile MediaPlayer j;

    public y_2(VideoSurface a) {
        this.a = a;
    }

    /** Applies the mute state to the current media player. */
    public void o(boolean mute, boolean notify) {
        MediaPlayer player = j;
        if (player != null) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }
}
