package ads.bridge;

/** Where a config fetch was started from. */
public interface FetchSource {
}
