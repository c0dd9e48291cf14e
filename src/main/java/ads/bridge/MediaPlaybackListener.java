/*
 * Turns a player seek callback into a dispatch. It builds an argument array of this listener, the
 * task and the MediaPlayer, and merges it with the stored handlers through
 * WebBridgeFactory.mergeArguments. The result goes to the Dispatcher with the Environment, its
 * root and the BridgeContext.
 */
package ads.bridge;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class MediaPlaybackListener implements PlayerSeekListener {
    public final WebBridgeFactory owner;
    public final Dispatcher tracker;
    public final Environment config;
    public final BridgeContext sink;
    public final List handlers;

    public MediaPlaybackListener(WebBridgeFactory owner, Dispatcher tracker, Environment config, BridgeContext sink, List handlers) {
        this.owner = owner;
        this.tracker = tracker;
        this.config = config;
        this.sink = sink;
        this.handlers = handlers;
    }

    @Override
    public final void onSeek(CancellableTask task, MediaPlayer mediaPlayer) {
        Object[] callArgs = new Object[3];
        callArgs[0] = this;
        callArgs[1] = task;

        callArgs[2] = mediaPlayer;
        ArrayList args = WebBridgeFactory.mergeArguments(this.owner, this.handlers, callArgs);
        Dispatcher tracker = this.tracker;
        // Throws NullPointerException at this point if tracker is null, before the dispatch call.
        tracker.getClass();
        Environment messageSource = this.config;
        tracker.dispatch(messageSource, messageSource.root, this.sink, args);
    }
}
