/*
 * Holds one parsed crash settings snapshot, as SettingsTransform.parseSettings returns it. It
 * carries an expiry time in milliseconds, the nested session limits and feature toggles, and three
 * numbers for on-demand uploads. All fields are final and set once by the constructor.
 */
package settings;

/** Crash reporting settings and when they expire. */
public final class CrashSettings {
    public final long expiresAtMillis;
    public final SessionLimits sessionLimits;
    public final FeatureToggles featureToggles;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public CrashSettings(long expiresAtMillis, SessionLimits sessionLimits, FeatureToggles featureToggles,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionLimits = sessionLimits;
        this.featureToggles = featureToggles;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
