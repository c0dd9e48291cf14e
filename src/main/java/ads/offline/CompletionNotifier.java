package ads.offline;

import com.google.android.gms.internal.ads.sp_2;

/** Holds the remote listener told when a run of work completes; null when none is set. */
public final class CompletionNotifier {
    public volatile sp_2 listener;
}
