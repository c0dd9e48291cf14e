// Stand-in for a media player source event listener: told of an event for a window and media period.
package session;

import com.google.android.gms.internal.ads.qw1;

public interface GetInitializationData {
    void dispatch(int windowIndex, Object key, qw1 data);
}
