package legacy;

/** Track output of the legacy extractor API. */
public interface LegacyTrackOutput {
}
