/*
 * Plain mutable holder for enabled, verified and muted flags plus retry and timeout counts.
 */
package ads.core;

public final class StatusFlags {
    public boolean enabled;
    public boolean verified;
    public boolean muted;
    public int retryCount;
    public int maxRetries;
    public int timeoutSeconds;
}
