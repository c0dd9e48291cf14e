package adunit;

/** Told when the ad unit it feeds closes or resets. */
public interface AdUnitSource {
    void onClose();

    void onReset();
}
