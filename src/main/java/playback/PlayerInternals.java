package playback;

/** The player's internal side, which delivers messages to their targets. */
public final class PlayerInternals {
}
