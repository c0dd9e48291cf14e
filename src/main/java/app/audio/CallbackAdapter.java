/*
 * Implements many unrelated callback interfaces in one class, each instance holding a type code
 * and a target object. A callback casts the target to the class it needs and acts on it, usually
 * by forwarding to a static helper or a field update. Where several behaviours share one interface
 * (execute, invoke, onExpandFailed, onSuccess), the type code picks the branch, so the pairing of
 * code and target made at construction must match the branch, or the cast fails with
 * ClassCastException. The execute branches run database work on an event store, each inside its
 * own transaction.
 */
package app.audio;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import clientmetrics.ClientMetrics;
import clientmetrics.DropReason;

import codec.CodecInfo;
import codec.CodecUtil;
import codec.ScoreProvider;

import collect.ReadOnlyArrayList;
import collect.ReadOnlyList;
import collect.ReadOnlyListBuilder;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.r5_2;

import common.ValueConsumer;

import decoder.DecoderCounts;

import download.DownloadJob;
import download.DownloadRunner;

import handlers.ResultHandler;

import holder.FieldBundle;

import items.ListEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import lambdas.MultiCallback;

import loading.LoadEventInfo;
import loading.MediaLoadData;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;
import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

import persistence.EventStore;

import playbackmetrics.MediaMetricsTracker;
import playbackmetrics.MetricsCollector;

import player.MediaInfo;
import player.PlaybackDeviceInfo;
import player.PlayerController;
import player.PlayerError;
import player.PlayerListener;

import queries.QueryFunction;

import scheduling.WorkScheduler;

import source.TrackSet;

import synchronization.CriticalSection;

import text.CueSet;

import trackselection.CandidateTrack;
import trackselection.SelectionParameters;
import trackselection.TrackInfoFactory;

import transport.TransportContext;

import util.ListenerEvent;
import util.Logger;

import video.FrameReleaseHelper;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class CallbackAdapter implements CriticalSection, OnApplyWindowInsetsListener, com.vungle.ads.internal.ui.view.b_2, ScoreProvider, OnSuccessListener, ListenerEvent, TrackInfoFactory, ValueConsumer, HyBidAdvertisingId.Listener, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener, BrowserActivity.WebViewCloseListener {

  /**
   * Caller chooses the type code, which must match the class of target expected by whichever
   * callback will be used.
   */
  public CallbackAdapter(
      int type,
      Object target) {
    this.type = type;
    this.target = target;
  }

  /**
   * The holder argument is not stored; only the listener and type are kept.
   */
  public CallbackAdapter(events.EventStamp holder, Object listener, int type) {
    this.type = type;
    this.target = listener;
  }

  /**
   * Only mediaLoadData is kept and the code is fixed at 19, which no invoke case names, so
   * invoke's default branch handles it by copying the data type into the tracker.
   */
  public CallbackAdapter(
      MetricsCollector holder,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      IOException error,
      boolean wasCanceled) {
    this.type = 19;
    this.target = mediaLoadData;
  }

  /**
   * Scores 1 when the codec's MIME type equals the format's MIME field or its alternative MIME
   * type and the codec reports the format supported; any other codec scores 0.
   */
  @Override
  public int getScore(Object trackTypesA) {
    androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
    CodecInfo trackTypes = (CodecInfo) trackTypesA;
    return (trackTypes.mimeType.equals(format.m) || trackTypes.mimeType.equals(CodecUtil.getAlternativeMimeType(format))) &&
            trackTypes.isFormatSupported(format, false) ? 1 : 0;
  }

  @Override
  public void a(float x, float y) {
    com.vungle.ads.internal.ui.view.m_2.a((com.vungle.ads.internal.ui.view.m_2) this.target, x, y);
  }

  @Override
  public void accept(Object entry) {
    ((ReadOnlyListBuilder) this.target).add((ListEntry) entry);
  }

  /**
   * Target must be the frame release helper; both vsync fields are rewritten on every call.
   */
  public void onDisplayChanged(Display display) {
    FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
    if (display != null) {
      // The refresh rate in Hz becomes a period in nanoseconds; at 60 Hz this is 1e9 / 60 =
      // 16,666,666 ns.
      long refreshIntervalNs = (long) (1E09 / display.getRefreshRate());
      helper.vsyncDurationNs = refreshIntervalNs;
      // Offset is 80% of the period, e.g. 16,666,666 * 80 / 100 = 13,333,332 ns at 60 Hz;
      // multiplying before dividing keeps the integer precision.
      helper.vsyncOffsetNs = refreshIntervalNs * 80L / 100L;
      return;
    }
    Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
    // Refresh rate unknown: mark both values as unset.
    helper.vsyncDurationNs = -9223372036854775807L;
    helper.vsyncOffsetNs = -9223372036854775807L;
  }

  /**
   * Does nothing when the job has no runner; otherwise updates progress and reports a changed
   * content length.
   */
  public void onProgress(long contentLength, long bytesDownloaded) {
    DownloadRunner runner = ((DownloadJob) this.target).runner;
    if (runner != null) {
      // Percent is left at -1 when the length is unknown (-1) or zero, which also avoids dividing
      // by zero; 500 of 2000 bytes gives 25.0.
      float percentDownloaded =
          contentLength != -1L && contentLength != 0L
              ? bytesDownloaded * 100.0F / contentLength
              : -1.0F;
      runner.progress.bytesDownloaded = bytesDownloaded;
      runner.progress.percentDownloaded = percentDownloaded;
      // The message is sent only when the length differs from the last one seen, so repeated
      // progress calls with the same length post nothing.
      if (contentLength != runner.contentLength) {
        runner.contentLength = contentLength;
        Handler handler = runner.handler;
        if (handler != null) {
          // The long length is split across the two int message arguments, high 32 bits then low
          // 32 bits; 5,000,000,000 becomes 1 and 705,032,704.
          handler.obtainMessage(10, (int) (contentLength >> 32), (int) contentLength, runner).sendToTarget();
        }
      }
    }
  }

  /**
   * Builds one candidate per track of the set, giving each the target selection parameters and its
   * own support value.
   */
  @Override
  public ReadOnlyArrayList create(int rendererIndex, TrackSet trackSet, int[] formatSupport) {
    SelectionParameters parameters = (SelectionParameters) this.target;
    ReadOnlyListBuilder builder = ReadOnlyList.builder();
    // formatSupport is indexed by track, so it needs at least trackSet.length entries.
    for (int i = 0; i < trackSet.length; i++) {
      builder.add(new CandidateTrack(rendererIndex, trackSet, i, parameters, formatSupport[i]));
    }
    return builder.build();
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return com.vungle.ads.internal.ui.l_2.a((com.vungle.ads.internal.ui.l_2) this.target, view, insets);
  }

  /**
   * Type 1 reads dropped-event counts, 2 purges old events, 3 clears dropped counts, any other
   * schedules transports; each opens a transaction on the store's database.
   */
  @Override
  public Object execute() {
    switch (this.type) {
      case 1: {
        EventStore store = (EventStore) this.target;
        int num = ClientMetrics.defaultValue;
        FieldBundle metrics = new FieldBundle();
        metrics.primary = null;
        metrics.secondary = new ArrayList<>();
        metrics.tertiary = null;
        metrics.label = "";
        HashMap droppedCounts = new HashMap<>();

        SQLiteDatabase roomDatabase = store.getDatabase();
        roomDatabase.beginTransaction();
        ClientMetrics result;
        try {
          // The cursor over every dropped-event row and the callback bundle go to tryWithCursor,
          // whose return value becomes the ClientMetrics result.
          result = (ClientMetrics) EventStore.tryWithCursor(
              roomDatabase.rawQuery(
                  "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                  new String[0]),
              new MultiCallback(10, store, droppedCounts, metrics));
          // Marked successful only after the read returns, so an exception skips this and
          // endTransaction rolls back.
          roomDatabase.setTransactionSuccessful();
        } finally {
          roomDatabase.endTransaction();
        }
        return result;
      }

      // Counts, then deletes, events older than the configured clean-up age, returning the number
      // of deleted rows.
      case 2: {
        EventStore store = (EventStore) this.target;
        // Cutoff is now minus the clean-up age; with now 1,000,000 ms and age 600,000 ms, events
        // before 400,000 ms qualify.
        long millis2 = store.clock.getTime() - store.config.eventCleanUpAge;

        SQLiteDatabase roomDatabase = store.getDatabase();
        roomDatabase.beginTransaction();
        int deleted;
        try {
          // The same argument array feeds both the count and the delete, and both run in one
          // transaction, so the counted rows are the deleted rows.
          String[] args = {String.valueOf(millis2)};
          Cursor cursor = roomDatabase.rawQuery(
              "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY"
                  + " transport_name",
              args);
          try {
            // count number of events dropped because they were older than configured max age of events:
            while (cursor.moveToNext()) {
              int count = cursor.getInt(0);
              String transportName = cursor.getString(1);
              store.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
            }
          } finally {
            cursor.close();
          }
          // Runs after the per-transport drop records are written, so the too-old counts are
          // stored before the rows disappear.
          deleted = roomDatabase.delete(
              /* table= */
              "events",
              "timestamp_ms < ?",
              args);
          roomDatabase.setTransactionSuccessful();
        } finally {
          roomDatabase.endTransaction();
        }
        return deleted;
      }

      // The store is reached through the target's field i rather than held directly.
      case 3: {
        EventStore store2 = (EventStore) ((com.google.android.gms.internal.consent_sdk.d_2) this.target).i;

        SQLiteDatabase roomDatabase2 = store2.getDatabase();
        roomDatabase2.beginTransaction();

        // Clearing the dropped counts and stamping the upload time share one transaction, so
        // either both apply or neither does.
        try {
          roomDatabase2.compileStatement("DELETE FROM log_event_dropped").execute();
          roomDatabase2.compileStatement(
                  "UPDATE global_log_event_state SET last_metrics_upload_ms="
                      + store2.clock.getTime())
              .execute();
          roomDatabase2.setTransactionSuccessful();
        }
        finally {
          roomDatabase2.endTransaction();
        }

        return null;
      }

      // Target bundle carries the event store in secondary and the scheduler in tertiary.
      default: {
        FieldBundle bundle = (FieldBundle) this.target;
        EventStore store0 = (EventStore) bundle.secondary;
        // Each transport context returned by the transactional query is scheduled with arguments 1
        // and false.
        for (TransportContext context
            : (Iterable<TransportContext>) store0.runInTransaction(new QueryFunction(3))) {
          ((WorkScheduler) bundle.tertiary).schedule(context, 1, false);
        }
        return null;
      }
    }
  }

  /**
   * Delivers a stored value to a listener; type picks which listener method or tracker field
   * receives it.
   */
  @Override
  public void invoke(Object listener) {
    switch (this.type) {
      case 11:
        ((PlayerListener) listener).onMediaMetadataChanged((MediaInfo) this.target);
        return;
      case 12:
        ((PlayerListener) listener).onCues((CueSet) this.target);
        return;
      case 13:
        PlayerController controller = (PlayerController) this.target;
        ((PlayerListener) listener).onMediaMetadataChanged(controller.core.mediaMetadata);
        return;
      case 14:
        ((PlayerListener) listener).onMetadata((Metadata) this.target);
        return;
      case 15:
        ((PlayerListener) listener).onDeviceInfoChanged((PlaybackDeviceInfo) this.target);
        return;
      case 17:
        ((MediaMetricsTracker) listener).pendingPlayerError = (PlayerError) this.target;
        return;
      // Counts are added, so the tracker's dropped and played frame totals grow across calls until
      // reset elsewhere.
      case 18: {
        DecoderCounts counts = (DecoderCounts) this.target;
        MediaMetricsTracker tracker = (MediaMetricsTracker) listener;
        tracker.droppedFrames += counts.droppedBufferCount;
        tracker.playedFrames += counts.renderedOutputBufferCount;
        return;
      }
      // Covers type 19 from the load-error constructor and any other unlisted code, copying the
      // load's data type as the I/O error type.
      default: {
        MediaLoadData loadData = (MediaLoadData) this.target;
        MediaMetricsTracker tracker = (MediaMetricsTracker) listener;
        tracker.ioErrorType = loadData.dataType;
        return;
      }
    }
  }

  /**
   * Selects the branch in execute, invoke, onExpandFailed and onSuccess; fixed for the life of the
   * instance.
   */
  public final int type;

  /**
   * Cast per callback to the class that callback needs.
   */
  public final Object target;

  /**
   * Type 27 forwards to the feedback activity; any other code treats the target as the feedback
   * view.
   */
  @Override
  public void onExpandFailed() {
    switch (this.type) {
      case 27:
        AdFeedbackActivity.a((AdFeedbackActivity) this.target);
        return;
      default:
        AdFeedbackView.a((AdFeedbackView) this.target);
        return;
    }
  }

  @Override
  public void onHyBidAdvertisingIdFinish(String _id, Boolean _limit) {
    DeviceInfo.a((DeviceInfo) this.target, _id, _limit);
  }

  @Override
  public void onRequestCreated(AdRequest adRequest) {
    RequestManager.a((RequestManager) this.target, adRequest);
  }

  /**
   * Type 9 invokes the target directly; any other code passes the target as a result handler to a
   * static helper.
   */
  @Override
  public void onSuccess(Object parents) {
    switch (this.type) {
      case 9:
        ((androidx.room.y_2) this.target).invoke(parents);
        return;

      default:
        r5_2.a((ResultHandler) this.target, parents);
        return;
    }
  }

  @Override
  public void onWebViewCloseRequested() {
    BrowserActivity.b((BrowserActivity) this.target);
  }
}
