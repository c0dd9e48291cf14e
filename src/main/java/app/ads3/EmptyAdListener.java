package app.ads3;

/**
 * An ad listener that ignores every event.
 */
public final class EmptyAdListener {
}
