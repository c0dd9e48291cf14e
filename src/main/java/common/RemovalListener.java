package common;

/**
 * Told when the listener it stands for is to be taken off its list.
 */
public interface RemovalListener {
    void onRemoved();
}
