package media3extractor;

/** Receives the tracks that an extractor finds. */
public interface Media3ExtractorOutput {
    Media3TrackOutput track(int id, int type);
}
