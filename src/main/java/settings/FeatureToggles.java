/*
 * Holds three flags fixed at construction, one per kind of crash data, and CrashSettings carries
 * them.
 */
package settings;

/** Which kinds of crash data are collected. */
public final class FeatureToggles {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureToggles(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
