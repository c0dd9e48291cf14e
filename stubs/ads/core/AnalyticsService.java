// Stand-in for the ad SDK's analytics service handed out by ServiceLocator.getAnalytics(); no ad SDK exists here.
package ads.core;

public final class AnalyticsService {
}
