// Stand-in for a media playlist's source holder: its uid, first window index and the period ids it has active.
package playlist;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceHolder {
    public final Object uid = new Object();
    public final List<Object> activePeriodIds = new ArrayList<>();
    public int firstWindowIndex;
}
