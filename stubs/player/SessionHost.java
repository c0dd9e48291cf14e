// Stand-in for a media player: the uid of the period it plays now and its current timeline.
package player;

public interface SessionHost {
    Object currentPeriodUid();

    Object currentState();
}
