/*
 * Holds a single shared AdViewerEvent instance with no data of its own.
 */
package app.signature;

public final class SingletonMarker extends AdViewerEvent {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
