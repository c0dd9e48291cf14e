/*
 * Task that hands its source and MediaPlayer to the owner's handler when run. All three are
 * captured at construction, so the handling can be queued as a BaseTask.
 */
package ads.bridge;

import android.media.MediaPlayer;

public final class MediaPlaybackTask extends BaseTask {
    public final SourceRef source;
    public final OwnerRef owner;
    public final MediaPlayer player;

    public MediaPlaybackTask(final OwnerRef owner, final SourceRef source, final MediaPlayer player) {
        this.owner = owner;
        this.source = source;
        this.player = player;
    }

    @Override
    public final void run() {
        // owner.handler is read when the task runs, not when it is built, so the handler in place
        // at run time is the one called.
        owner.handler.handle(source, player);
    }
}
