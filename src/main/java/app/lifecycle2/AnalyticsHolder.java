package app.lifecycle2;

/**
 * Holds the SDK's analytics state.
 */
public final class AnalyticsHolder {
}
