/*
 * An immutable pixel point. toString prints it as ScreenCoordinates(x=3, y=4) for x 3 and y 4.
 */
package ads.core;

/**
 * A point on the screen, in pixels.
 */
public final class ScreenCoordinates {
    public final int x;
    public final int y;

    public ScreenCoordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "ScreenCoordinates(x=" + x + ", y=" + y + ")";
    }
}
