// Stand-in for the ad SDK's factory of SDK components: ServiceLocator only creates it; no ad SDK exists here to build from.
package ads.core;

public final class SdkFactory {
}
