/*
 * Index with a state's ordinal: 0 gives 1, 1 gives 2, 2 gives 3.
 */
package ads.core;

/**
 * The back button action of each back button state, by the state's ordinal: none, device,
 * controller.
 */
public final class BackButtonSwitchMap {
    public static final int[] actions = {1, 2, 3};

    private BackButtonSwitchMap() {
    }
}
