/*
 * Abstract base with no members, extended by MuteChange and VolumeChange.
 */
package app.lifecycle2;

public abstract class PlayerEvent {
}
