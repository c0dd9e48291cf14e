package extractor;

/** Maps stream positions for seeking. */
public interface SeekMap {
}
