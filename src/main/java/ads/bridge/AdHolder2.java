package ads.bridge;

/**
 * Holds a reference to an {@link AdHolder}.
 */
public final class AdHolder2 {
    public final AdHolder target;

    /**
     * Creates a new wrapper bound to the given {@link AdHolder}.
     *
     * @param holder the ad holder this wrapper is associated with
     */
    public AdHolder2(AdHolder holder) {
        this.target = holder;
    }
}
