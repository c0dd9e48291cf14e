package playbackmetrics;

/**
 * Collects playback events for the metrics trackers.
 */
public class MetricsCollector {
}
