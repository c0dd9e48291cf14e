package ads.bridge;

/** Where an ad was clicked. */
public interface BridgeClickInfo {
}
