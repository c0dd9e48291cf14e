package ads.bridge;

/**
 * ResService's worker: the pool that reads the launcher apps and the main-thread handler that
 * delivers them. Both stay untyped, and each user casts them.
 */
public final class TaskRunner implements subtitle.SubtitleParser {

    public Object executor;
    public Object handler;
    // Set when the runner parses WebVTT.
    public Object reader;
    public Object styleParser;
}
