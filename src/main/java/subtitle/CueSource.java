package subtitle;

import java.util.List;

/**
 * Subtitle cues over time, changing only at its event times.
 */
public interface CueSource {
    List<Cue> getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
