/*
 * Does nothing on run unless kind is 13; then first, second and third are cast to String, String
 * and Bundle and passed in that order to logEvent.
 */
package app.ads;

import android.os.Bundle;

import inject.InstanceProvider;
import measurement.MeasurementService;

/** A task of the ad SDK by kind; kind 13 logs an event for an app on the measurement service. */
public final class AdTaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public AdTaskRunnable(int kind, Object owner, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 13) {
            // Looked up when run executes, not at construction; an owner that is not an
            // InstanceProvider throws ClassCastException.
            MeasurementService service = (MeasurementService) ((InstanceProvider) owner).get();
            service.logEvent((String) first, (String) second, (Bundle) third);
        }
    }
}
