package ads.bridge;

/** Work that is to run on the main thread. */
public interface PostedEvent extends Runnable {
}
