// Stand-in for Smaato's ReportingController: keeps reported events and trackers; nothing is sent.
package com.smaato.sdk.ng.analytics;

import com.smaato.sdk.ng.analytics.tracker.ReportingTracker;

import java.util.ArrayList;
import java.util.List;

public class ReportingController {
    public final List<ReportingEvent> events = new ArrayList<>();
    public final List<ReportingTracker> trackers = new ArrayList<>();

    public static void a(ReportingController controller, ReportingEvent event) {
        synchronized (controller) {
            controller.events.add(event);
        }
    }

    public static void b(ReportingController controller, ReportingTracker tracker) {
        synchronized (controller) {
            controller.trackers.add(tracker);
        }
    }
}
