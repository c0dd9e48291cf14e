/*
 * Event handler for interstitial-type events, created once through a synchronized accessor. It
 * reads a format repository from the SDK config and uses it to give each event a priority by
 * category (banner, native or interstitial). It also seeds a fixed list of pending event IDs on
 * init and decides, by exact ID match, which events are queued.
 */
package ads.core;

public final class InterstitialAdapter extends EventHandler {
    public static InterstitialAdapter instance;
    public final FormatRepository repository;

    /**
     * Sets the formatter type "ironbeast", formatter id 2 and event type "IS" that the base
     * handler works with.
     */
    public InterstitialAdapter() {
        // Touches ServiceLocator so its static state is initialised first.
        lazy.AdConfig2 adConfig2 = ServiceLocator.sharedServices;
        // The repository is read once here and reused by every getEventPriority call.
        this.repository = AdSdk.getConfig().getRepository();
        this.formatterType = "ironbeast";
        this.formatterId = 2;
        this.eventType = "IS";
    }

    /**
     * The instance is stored before setup() runs, so a call back into getInstance from setup on
     * the same thread returns this object instead of creating a second one.
     */
    public static synchronized InterstitialAdapter getInstance() {
        if (instance == null) {
            InterstitialAdapter interstitialAdapter = new InterstitialAdapter();
            instance = interstitialAdapter;
            interstitialAdapter.setup();
        }
        return instance;
    }

    @Override
    public final int getEventPriority(EventRecord a) {
        // Category 8 takes the banner priority and category 4 the native priority; every other
        // category, for example 2, takes the interstitial priority.
        int eventCategory = EventHandler.getEventCategory(a.eventId);
        FormatRepository formatRepository = this.repository;
        if (eventCategory == 8) {
            return formatRepository.priorityFor(adformat.AdFormat2.BANNER);
        }
        if (eventCategory == 4) {
            return formatRepository.priorityFor(adformat.AdFormat2.NATIVE_AD);
        }
        return formatRepository.priorityFor(adformat.AdFormat2.INTERSTITIAL);
    }

    @Override
    public final void onInit() {
        InstanceType instanceType = InstanceType.FIRST_INSTANCE;
        // Adds 28 fixed event IDs from the 2000, 3000 and 4000 ranges to pendingEvents, in this
        // order and without duplicates.
        this.pendingEvents.add(Integer.valueOf(2001));
        this.pendingEvents.add(Integer.valueOf(2002));
        this.pendingEvents.add(Integer.valueOf(2003));
        this.pendingEvents.add(Integer.valueOf(2004));
        this.pendingEvents.add(Integer.valueOf(2200));
        this.pendingEvents.add(Integer.valueOf(2213));
        this.pendingEvents.add(Integer.valueOf(2211));
        this.pendingEvents.add(Integer.valueOf(2212));
        this.pendingEvents.add(Integer.valueOf(3001));
        this.pendingEvents.add(Integer.valueOf(3111));
        this.pendingEvents.add(Integer.valueOf(3011));
        this.pendingEvents.add(Integer.valueOf(3201));
        this.pendingEvents.add(Integer.valueOf(3116));
        this.pendingEvents.add(Integer.valueOf(3002));
        this.pendingEvents.add(Integer.valueOf(3012));
        this.pendingEvents.add(Integer.valueOf(3005));
        this.pendingEvents.add(Integer.valueOf(3300));
        this.pendingEvents.add(Integer.valueOf(3015));
        this.pendingEvents.add(Integer.valueOf(3301));
        this.pendingEvents.add(Integer.valueOf(3007));
        this.pendingEvents.add(Integer.valueOf(3017));
        this.pendingEvents.add(Integer.valueOf(3009));
        this.pendingEvents.add(Integer.valueOf(4001));
        this.pendingEvents.add(Integer.valueOf(4111));
        this.pendingEvents.add(Integer.valueOf(4002));
        this.pendingEvents.add(Integer.valueOf(4005));
        this.pendingEvents.add(Integer.valueOf(4300));
        this.pendingEvents.add(Integer.valueOf(4009));
    }

    @Override
    public final boolean shouldQueue(EventRecord a) {
        int i = a.eventId;
        InstanceType instanceType = InstanceType.FIRST_INSTANCE;
        // True for exactly 12 IDs; 2004, 3009, 4005 and 4009 are also in the onInit list, while
        // 2005 and the 2xxx, 3xxx and 4xxx values ending in 01 or 02 are not.
        return i == 2004 || i == 2005 || i == 2204 || i == 2301 || i == 2300 || i == 3009 || i == 3502 || i == 3501 || i == 4005 || i == 4009 || i == 4502 || i == 4501;
    }
}
