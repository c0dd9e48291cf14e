package legacy;

/** A legacy track output that drops everything written to it. */
public final class LegacyDiscardingTrackOutput implements LegacyTrackOutput {
}
