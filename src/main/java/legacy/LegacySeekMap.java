package legacy;

/** Seek map of the legacy extractor API. */
public interface LegacySeekMap {
}
