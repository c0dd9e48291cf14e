/*
 * Event handler for rewarded-video events, created once through a synchronized accessor. It gives
 * every event the same priority, taken from the format repository for REWARDED_VIDEO. It seeds a
 * fixed list of pending event IDs on init and queues events whose ID matches one of ten values.
 */
package ads.core;

public final class RewardedVideoAdapter extends EventHandler {
    public static RewardedVideoAdapter instance;
    public final FormatRepository repository;

    /**
     * Sets the formatter type "outcome", formatter id 3 and event type "RV" that the base handler
     * works with.
     */
    public RewardedVideoAdapter() {
        // Touches ServiceLocator so its static state is initialised first.
        lazy.AdConfig2 adConfig2 = ServiceLocator.sharedServices;
        this.repository = AdSdk.getConfig().getRepository();
        this.formatterType = "outcome";
        this.formatterId = 3;
        this.eventType = "RV";
    }

    /**
     * Assigns instance before setup(), so a reentrant getInstance call during setup returns the
     * same object.
     */
    public static synchronized RewardedVideoAdapter getInstance() {
        if (instance == null) {
            RewardedVideoAdapter rewardedVideoAdapter = new RewardedVideoAdapter();
            instance = rewardedVideoAdapter;
            rewardedVideoAdapter.setup();
        }
        return instance;
    }

    @Override
    public final int getEventPriority(EventRecord event) {
        // The event is ignored, so every event gets the rewarded-video priority.
        return this.repository.priorityFor(adformat.AdFormat2.REWARDED_VIDEO);
    }

    @Override
    public final void onInit() {
        InstanceType instanceType = InstanceType.FIRST_INSTANCE;
        // Adds 11 fixed event IDs in the 1000 and 1200 ranges to pendingEvents.
        this.pendingEvents.add(Integer.valueOf(1000));
        this.pendingEvents.add(Integer.valueOf(1001));
        this.pendingEvents.add(Integer.valueOf(1002));
        this.pendingEvents.add(Integer.valueOf(1003));
        this.pendingEvents.add(Integer.valueOf(1200));
        this.pendingEvents.add(Integer.valueOf(1209));
        this.pendingEvents.add(Integer.valueOf(1210));
        this.pendingEvents.add(Integer.valueOf(1211));
        this.pendingEvents.add(Integer.valueOf(1212));
        this.pendingEvents.add(Integer.valueOf(1213));
        this.pendingEvents.add(Integer.valueOf(1220));
    }

    @Override
    public final boolean shouldQueue(EventRecord event) {
        int i = event.eventId;
        InstanceType instanceType = InstanceType.FIRST_INSTANCE;
        // True for exactly ten IDs; of these, only 1003 is also in the onInit list.
        return i == 14 || i == 514 || i == 515 || i == 516 || i == 1003 || i == 1005 || i == 1203 || i == 1010 || i == 1301 || i == 1302;
    }
}
