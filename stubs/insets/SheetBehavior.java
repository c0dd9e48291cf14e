// Stand-in for a bottom sheet's inset state (BottomSheetBehavior's private inset fields under short names); M recomputes the peek height.
package insets;

public class SheetBehavior {
    /** Base peek height. */
    public int peekHeight;
    /** Peek height after insets, set by M. */
    public int effectivePeekHeight;
    /** Gesture inset bottom. */
    public int n;
    /** Pad bottom, left, right by the system insets. */
    public boolean p;
    public boolean q;
    public boolean r;
    /** Set left, right, top margins from the system insets. */
    public boolean t;
    public boolean u;
    public boolean v;
    /** System bottom inset. */
    public int w;
    /** System top inset. */
    public int x;

    public void M() {
        effectivePeekHeight = Math.max(peekHeight, n) + w;
    }
}
