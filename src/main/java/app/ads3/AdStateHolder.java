/*
 * Pairs a device info repository, fixed at construction, with an ad object that setValue replaces.
 */
package app.ads3;

import ads.config.AdObject;

public final class AdStateHolder {
    public final ads.internal.DeviceInfoRepository repository;
    /**
     * Volatile, so a value stored by setValue on one thread is seen by readers on other threads
     * without locking.
     */
    public volatile AdObject state;

    public AdStateHolder(ads.internal.DeviceInfoRepository repository) {
        this.repository = repository;
    }

    public final void setValue(AdObject value) {
        this.state = value;
    }
}
