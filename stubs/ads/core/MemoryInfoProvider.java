// Stand-in for the ad SDK's configuration service handed out by ServiceLocator.getConfig(); no ad SDK exists here.
package ads.core;

public final class MemoryInfoProvider {
}
