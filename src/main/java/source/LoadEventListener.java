/*
 * Declares the load callbacks of a media source: started, completed, canceled and error, each with
 * the window index, period key and load info. A format change carries no load info. onLoadError
 * also receives the IOException and whether the load was canceled.
 */
package source;

import com.google.android.gms.internal.ads.qw1;
import java.io.IOException;

/** Hears the load events of a media source; qw1 is the load's media data. */
public interface LoadEventListener {
    void onLoadStarted(int windowIndex, PeriodKey periodKey, SourceLoadInfo info, qw1 data);

    void onLoadCompleted(int windowIndex, PeriodKey periodKey, SourceLoadInfo info, qw1 data);

    void onLoadCanceled(int windowIndex, PeriodKey periodKey, SourceLoadInfo info, qw1 data);

    void onLoadError(int windowIndex, PeriodKey periodKey, SourceLoadInfo info, qw1 data, IOException error, boolean wasCanceled);

    void onFormatChanged(int windowIndex, PeriodKey periodKey, qw1 data);
}
