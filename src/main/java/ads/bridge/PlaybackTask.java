/*
 * Defers a media callback: when executed it hands the stored MediaSource and MediaPlayer to the
 * callback held by the PlayerErrorWrapper, all three taken from the fields set at construction.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class PlaybackTask extends BaseTask {
    public final PlayerErrorWrapper player;
    public final MediaSource source;
    public final MediaPlayer mediaPlayer;

    public PlaybackTask(PlayerErrorWrapper player, MediaSource source, MediaPlayer mediaPlayer) {
        this.player = player;
        this.source = source;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void execute() {
        MediaSource source = this.source;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        PlayerErrorWrapper playerErrorWrapper = this.player;
        playerErrorWrapper.callback.handle(source, mediaPlayer);
    }
}
