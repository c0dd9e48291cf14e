package extractor;

/** A track output that drops everything written to it. */
public final class DiscardingTrackOutput implements TrackOutput {
}
