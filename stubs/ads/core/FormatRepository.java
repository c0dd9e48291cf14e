// Stand-in for the ad SDK's per-format repository handed out by ServiceLocator.getRepository(); no ad SDK exists here.
package ads.core;

public final class FormatRepository {
}
