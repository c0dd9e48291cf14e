/*
 * Two callbacks that take no arguments, so an implementer learns only which event happened.
 */
package video;

/** Told by the video sink when a frame is rendered or its state is reset. */
public interface VideoSinkListener {
    void notifyFrameRendered();

    void resetState();
}
