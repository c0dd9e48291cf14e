package kq;

/**
 * Told the outcome of a runtime permission request: granted, or denied with the permission name.
 */
public abstract class AnalyticsTracker {
    public abstract void onPermissionGranted();

    public abstract void onPermissionDenied(String permission);
}
