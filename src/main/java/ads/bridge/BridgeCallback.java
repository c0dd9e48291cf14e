package ads.bridge;

/** Answers a tracking call of the web bridge. */
public interface BridgeCallback {
}
