// Stand-in for a bottom sheet's inset listener state: the behaviour it updates and whether gesture insets count.
package insets;

public class SheetInsetsState {
    public final SheetBehavior behavior;
    public final boolean trackGestureInsets;

    public SheetInsetsState(SheetBehavior behavior, boolean trackGestureInsets) {
        this.behavior = behavior;
        this.trackGestureInsets = trackGestureInsets;
    }
}
