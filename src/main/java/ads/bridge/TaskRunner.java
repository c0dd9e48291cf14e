/*
 * A bag of four public, untyped fields that other code fills and casts; nothing here reads them.
 */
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

    public TaskRunner() {
    }

    // A rewarded instance's load timer keeps its timer config as the executor.
    public TaskRunner(int kind, Object executor) {
        // Only executor is set here; the other three fields stay null until assigned.
        this.executor = executor;
    }
}
