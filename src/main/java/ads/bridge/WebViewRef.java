package ads.bridge;

/** A web view of the ad bridge, handed to the tracking calls. */
public interface WebViewRef {
}
