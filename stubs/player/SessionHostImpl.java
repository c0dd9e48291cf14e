// Stand-in for a media player implementation: holds the playing period's uid and the current timeline.
package player;

public class SessionHostImpl implements SessionHost {
    public volatile Object periodUid;
    public volatile Object timeline;

    @Override
    public Object currentPeriodUid() {
        return periodUid;
    }

    @Override
    public Object currentState() {
        return timeline;
    }
}
