/*
 * A mutable set of conditions whose defaults require nothing: all flags false, no network needed
 * and no trigger URIs. The copy constructor copies every field and builds a fresh trigger set.
 */
package work;

import android.net.NetworkRequest;

import java.util.LinkedHashSet;
import java.util.Set;

/** What a work request needs before it runs. */
public final class Constraints {
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public final Set<String> contentUriTriggers;
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public NetworkRequest requiredNetworkRequest;

    public Constraints() {
        this.contentUriTriggers = new LinkedHashSet<>();
    }

    public Constraints(Constraints other) {
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        // The copy gets a new set, so adding a trigger to it leaves the source unchanged.
        // LinkedHashSet keeps the insertion order.
        this.contentUriTriggers = new LinkedHashSet<>(other.contentUriTriggers);
        this.requiredNetworkType = other.requiredNetworkType;
        // The NetworkRequest is shared by reference.
        this.requiredNetworkRequest = other.requiredNetworkRequest;
    }

    public boolean hasContentUriTriggers() {
        // True once at least one trigger URI has been added.
        return !contentUriTriggers.isEmpty();
    }
}
