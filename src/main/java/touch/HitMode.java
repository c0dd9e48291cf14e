/*
 * CENTER is the mode SlopTouchDelegate starts with until hitMode is changed.
 */
package touch;

/**
 * Where SlopTouchDelegate places a forwarded touch in the delegate view: at the view's centre, or
 * at the touch point moved by the view's position.
 */
public enum HitMode {
    CENTER,
    OFFSET
}
