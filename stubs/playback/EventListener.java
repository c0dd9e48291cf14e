// Stand-in for a media player's event listener: told of an event for a window and media period.
package playback;

import mediaevents.LoadData;

public interface EventListener {
    void onEvent(int windowIndex, Object periodId, LoadData data);
}
