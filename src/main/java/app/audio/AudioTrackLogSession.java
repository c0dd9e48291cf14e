/*
 * Attaches the player's log session id to an audio track, making no call when LogSessions reports
 * the id as none.
 */
package app.audio;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import analytics.LogSessionHolder;
import analytics.LogSessions;
import analytics.PlayerIdentity;

public abstract class AudioTrackLogSession {
  public static void setLogSession(AudioTrack audioTrack, PlayerIdentity playerId) {
    LogSessionHolder holder = playerId.logSessionHolder;
    LogSessionId logSessionId = holder.logSessionId;
    if (!LogSessions.isNone(logSessionId)) {
      audioTrack.setLogSessionId(logSessionId);
    }
  }
}
