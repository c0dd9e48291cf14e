// Stand-in for the ad SDK's mediation service handed out by ServiceLocator.getMediation(); no ad SDK exists here.
package ads.core;

public final class UploadClient {
}
