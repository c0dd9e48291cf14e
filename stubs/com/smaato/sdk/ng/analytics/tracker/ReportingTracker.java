// Stand-in for Smaato's ReportingTracker: a tracker registered with the reporting controller.
package com.smaato.sdk.ng.analytics.tracker;

public class ReportingTracker {
    public final String name;

    public ReportingTracker(String name) {
        this.name = name;
    }
}
