/*
 * A checked exception with a message and a cause, declared by
 * PlaybackMessage.Target.handleMessage.
 */
package playback;

/** An error raised while the player handles a message or plays. */
public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
