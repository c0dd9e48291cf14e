/*
 * A single Runnable that picks one of many unrelated small jobs by its integer type code and casts
 * the stored target to the type that job expects. The constructors fix the code: the general one
 * takes both values, while the Context, q0_2, AdFormat2 and TaskScheduler constructors set 10, 9,
 * 16 and 20. Any code not matched by a case, including negative ones, falls to the default branch,
 * which treats the target as an OfflineListenerHolder. A target of the wrong type fails with
 * ClassCastException only when run is called. Some jobs re-post themselves (0) or wrap themselves
 * in a new task (14 builds 13).
 */
package app.tasks;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.Window;

import androidx.lifecycle.g0_2;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.core.uyn.ms.ms;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.c0_2;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.internal.ads.jt1;
import com.google.android.gms.internal.ads.z6_2;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.smaato.sdk.ng.NextGenError;
import com.smaato.sdk.ng.NextGenErrorCode;
import com.smaato.sdk.ng.network.NGSDKHttpClient;
import com.smaato.sdk.ng.utils.Logger;
import com.smaato.sdk.ng.utils.NGSDKBitmapDownloader;
import com.smaato.sdk.ng.utils.NGSDKBitmapLruCache;
import com.smaato.sdk.ng.viewability.NextGenViewabilityFriendlyObstruction;
import com.smaato.sdk.ng.vpaid.PlayerInfo;
import com.smaato.sdk.ng.vpaid.VideoAd;
import com.smaato.sdk.ng.vpaid.helpers.ExecutorHelper;

import app.config2.ServiceConnector;
import app.config2.Logger2;
import app.config2.UploadState;
import app.config2.AdSession2;
import app.config2.BackgroundEvent;
import app.config2.EventRecord;
import app.config2.CacheFile;
import app.config2.CheckForGameIdAndTestModeChanges;
import app.config2.GetAdPlayer;
import app.config2.CloseableCallback;
import app.config2.AdFormat2;
import app.config2.ModuleInitOwner;
import app.config2.TaskScheduler;
import app.config2.GetTokenTimeout;
import app.config2.GetUniversalRequest;
import app.config2.WarmNonInitSignals;
import app.config2.BooleanDisplayEvent;
import app.config2.AdLoadHelper2;
import app.config2.ServiceConnectionHandler;
import app.config2.MediationInfoConverter;
import app.config2.ClientInfoSource;
import app.config2.ConfigFlags;
import app.config2.EventStore;
import app.config2.TriggerWatcher;
import app.config2.UploadChecker;
import app.config2.UploadReporter;

import media.ActivityOwner;
import media.SampleBuffer;

import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import clients.DisplayEvents;
import clients.ServiceClient;

import playback.PlaybackSource;
import playback.SampleStore;

import ads.offline.OfflineLoadTask;
import ads.offline.OfflineListenerHolder;
import ads.offline.AppEventListener;

import ads.core.TypedHolder;

import ads.bridge.TaggedWrapper2;

import app.extractor.Sniffer;

import app.bridge.ConfigRef;

import app.adapters.DelegatingAdapter;

import availability.NotificationFlags;

import logging.AdsLog;

import wakelock.WakeLockHolder;

import appbar.ToolbarMenuHost;

import menus.DispatchingMenu;

import drawables.AnimatedDrawable;

import parsing.StreamParser;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken in run; a value with no case of its own goes to the default branch.
     */
    public final int type;
    /**
     * Interpreted differently by each type code, so it must match the type the chosen branch casts
     * to.
     */
    public final Object target;

    public DispatchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Keeps the application-wide context; case 10 passes it to the fallback when its hand-off is
     * rejected.
     */
    public DispatchTask(Context context) {
        this.type = 10;
        this.target = context.getApplicationContext();
    }

    public DispatchTask(q0_2 target) {
        this.type = 9;
        // A null target fails here with NullPointerException instead of later inside run.
        Objects.requireNonNull(target);
        this.target = target;
    }

    public DispatchTask(AdFormat2 target, boolean flag) {
        this.type = 16;
        // The boolean argument is not stored; case 16 reads only the target.
        this.target = target;
    }

    public DispatchTask(TaskScheduler target, GetTokenTimeout token) {
        this.type = 20;
        // The token argument is not stored; case 20 reads only the target.
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Tracks playback progress, reports buffering stalls and re-posts itself
                ms ms = (ms) target;
                // If the player is gone, nothing runs and the task is not re-posted, so the
                // polling loop ends.
                if (PlayerController.getPlayer(ms) != null) {
                    long duration = ms.hr();
                    if (duration > 0L && ms.pim() && PlayerController.getLastPosition(ms) != Long.MIN_VALUE) {
                        try {
                            // An unchanged reading counts as a stall. With an interval of 200, the
                            // first two unchanged ticks raise the stall time from 0 to 200 and
                            // then 400, and the third (400 >= 400) notifies once, sets the
                            // buffering flag and raises the stall time to 600.
                            if (PlayerController.getLastPosition(ms) == duration) {
                                if (!PlayerController.isBuffering(ms) && PlayerController.getStallDuration(ms) >= 400L) {
                                    PlayerController.notifyInfo(ms, 701, 800);
                                    PlayerController.setBuffering(ms, true);
                                }
                                PlayerController.setStallDuration(ms, PlayerController.getStallDuration(ms) + PlayerController.getInterval(ms));
                            } else {
                                // Once the reading moves, a flagged stall is added to the running
                                // total and reported before the stall counter and flag are reset.
                                if (PlayerController.isBuffering(ms)) {
                                    PlayerController.setTotalStall(ms, PlayerController.getTotalStall(ms) + PlayerController.getStallDuration(ms));
                                    PlayerController.notifyInfo(ms, 702, 800);
                                    PlayerController.getTotalStall(ms);
                                    PlayerController.reportStall(ms);
                                }
                                PlayerController.setStallDuration(ms, 0L);
                                PlayerController.setBuffering(ms, false);
                            }
                        } catch (Throwable abc) {
                            com.bytedance.sdk.openadsdk.yq.ms.tz(abc, "", "", "", 160, "");
                            abc.getMessage();
                        }
                    }
                    // Progress is notified only when the reading changed since the last tick, but
                    // the stored reading is updated whenever vmk() is positive.
                    if (ms.vmk() > 0) {
                        if (PlayerController.getLastPosition(ms) != duration) {
                            PlayerController.notifyProgress(ms, duration, ms.vmk());
                        }
                        PlayerController.setLastPosition(ms, duration);
                    }
                    // While wt() is false the task re-posts itself after the interval; when it
                    // turns true a final progress call with both arguments equal to vmk() is made
                    // and the loop stops.
                    if (!ms.wt()) {
                        if (PlayerController.getHandler(ms) != null) {
                            PlayerController.getHandler(ms).postDelayed(this, PlayerController.getInterval(ms));
                        }
                    } else {
                        PlayerController.notifyProgress(ms, ms.vmk(), ms.vmk());
                    }
                }
                break;
            }
            case 1: {
                g0_2 gg = (g0_2) target;
                Object oldTracker;
                // The old value is swapped out for g0_2.k under the lock, and f is then called
                // outside the lock, so the callback never runs while the lock is held.
                synchronized (gg.a) {
                    oldTracker = gg.f;
                    gg.f = g0_2.k;
                }
                gg.f(oldTracker);
                break;
            }
            case 2: {
                ViewPager vp = (ViewPager) target;
                // Resets the scroll state to idle before populate lays the pages out again.
                vp.setScrollState(0);
                vp.populate();
                break;
            }
            case 3: {
                PlaybackSource kz = (PlaybackSource) target;
                // Each store is cleared and its session released with the store's own event
                // target; nulling session and format makes a second pass skip the release.
                for (SampleStore ys : kz.sampleStores) {
                    ys.clear(true);
                    TypedHolder lw = ys.session;
                    if (lw != null) {
                        lw.release(ys.eventTarget);
                        ys.session = null;
                        ys.format = null;
                    }
                }
                TaggedWrapper2 rk = kz.extractorHolder;
                Sniffer hu = (Sniffer) rk.sniffer;
                // The sniffer is released and dropped only if present, while the input reference
                // is always cleared.
                if (hu != null) {
                    hu.release();
                    rk.sniffer = null;
                }
                rk.input = null;
                break;
            }
            case 4: {
                com.bumptech.glide.k pk = (com.bumptech.glide.k) target;
                pk.d.c(pk);
                break;
            }
            case 5: {
                MediaView mediaView = (MediaView) target;
                // Rebuilds the view's backing API from scratch: old children and the component API
                // are dropped, a new API is created from a loader for the constructor's context,
                // attached, and only then initialized with the original constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                break;
            }
            case 6: {
                s_2 xo = (s_2) target;
                com.google.android.gms.common.a_2 ze = xo.e;
                Context context = xo.d;
                ze.getClass();
                // getAndSet makes the cancel happen at most once in the process even if this task
                // is posted many times; later runs find the flag already true.
                if (!NotificationFlags.cancelled.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException securityException) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", securityException);
                    }
                }
                break;
            }
            case 7: {
                c0_2 hc = (c0_2) target;
                hc.a();
                break;
            }
            case 8: {
                DelegatingAdapter ud = (DelegatingAdapter) target;
                c0_2 oa = (c0_2) ud.delegate;
                ((ServiceClient) oa.c).disconnect(oa.c.getClass().getName() + " disconnecting because it was signed out.");
                break;
            }
            case 9: {
                q0_2 it = (q0_2) target;
                com.google.android.gms.common.ConnectionResult result = new com.google.android.gms.common.ConnectionResult(4, null, null);
                it.h.b(result);
                break;
            }
            case 10: {
                // Clears the pending retry slot if it still points at this task, then drains retries
                synchronized (NGSDKHttpClient.c()) {
                    // Identity comparison means only the task still held as the pending one clears
                    // the slot and its delay; a newer task scheduled in the meantime is left in
                    // place.
                    if (NGSDKHttpClient.a() == this) {
                        NGSDKHttpClient.a((Runnable) null);
                        NGSDKHttpClient.a(0L);
                    }
                }
                DispatchTask fetchTask = this;
                try {
                    // The drain runs on the shared single executor; if that executor rejects the
                    // work, the warning is logged and the fallback runs directly with the stored
                    // context.
                    ExecutorHelper.getSingleExecutor().execute(
                    new com.mbridge.msdk.config.component.status.g_2(4, fetchTask));
                } catch (RejectedExecutionException e) {
                    Logger.w(NGSDKHttpClient.b(), "Could not hand off the retry drain", e);
                    NGSDKHttpClient.a((Context) fetchTask.target);
                }
                break;
            }
            case 11: {
                NGSDKBitmapDownloader hp = (NGSDKBitmapDownloader) target;
                try {
                    // Decodes the file at the URI's encoded path with options from the downloader,
                    // caches the result in memory under the same URL key, then delivers it.
                    Bitmap bitmap = BitmapFactory.decodeFile(
                        Uri.parse(NGSDKBitmapDownloader.a(hp)).getEncodedPath(),
                        NGSDKBitmapDownloader.a(hp, false));
                    NGSDKBitmapLruCache.addBitmapToMemoryCache(NGSDKBitmapDownloader.a(hp), bitmap);
                    hp.a(bitmap);
                } catch (RuntimeException runtimeException) {
                    hp.a(new NextGenError(NextGenErrorCode.INTERNAL_ERROR, runtimeException));
                } catch (OutOfMemoryError outOfMemoryError) {
                    hp.a(new NextGenError(NextGenErrorCode.RESOURCE_EXHAUSTION, outOfMemoryError));
                } catch (Exception exception) {
                    hp.a(new NextGenError(NextGenErrorCode.INTERNAL_ERROR, exception));
                }
                break;
            }
            case 12: {
                com.smaato.sdk.ng.views.f_2 ew = (com.smaato.sdk.ng.views.f_2) target;
                ew.a.renderAd();
                break;
            }
            case 13: {
                // Target is the task from case 14, which wraps the VideoAd
                Logger.d(VideoAd.H(), "Banner did start showing ad");
                // State 202 is what this branch sets when playback starts, so seeing it again only
                // logs; otherwise the ad must be ready and VideoAd.a must return a non-null view.
                if (((VideoAd) ((DispatchTask) target).target).h() == 202) {
                    Logger.d(VideoAd.H(), "Banner already displays on screen");
                } else if (((VideoAd) ((DispatchTask) target).target).isReady() && VideoAd.a((VideoAd) ((DispatchTask) target).target) != null) {
                    ((VideoAd) ((DispatchTask) target).target).a(202);
                    ((VideoAd) ((DispatchTask) target).target).E();
                    if (((VideoAd) ((DispatchTask) target).target).e() != null) {
                        // The controller and its ad params are checked again inside the lock,
                        // since the first check was made outside it.
                        synchronized (this) {
                            // On success the session is set up with the verification resources,
                            // the view is built, each friendly obstruction is registered, the
                            // loaded event fires, playback starts, and the flag is set true.
                            if (((VideoAd) ((DispatchTask) target).target).e() != null && ((VideoAd) ((DispatchTask) target).target).e().getAdParams() != null) {
                                ((VideoAd) ((DispatchTask) target).target).k().initAdSession(
                                    VideoAd.a((VideoAd) ((DispatchTask) target).target),
                                    ((VideoAd) ((DispatchTask) target).target).e().getAdParams().getVerificationScriptResources()
                                );
                                ((VideoAd) ((DispatchTask) target).target).e().buildVideoAdView(VideoAd.a((VideoAd) ((DispatchTask) target).target));
                                for (NextGenViewabilityFriendlyObstruction nextGenViewabilityFriendlyObstruction : ((VideoAd) ((DispatchTask) target).target).e().getViewabilityFriendlyObstructions()) {
                                    ((VideoAd) ((DispatchTask) target).target).k().addFriendlyObstruction(
                                        nextGenViewabilityFriendlyObstruction.getView(),
                                        nextGenViewabilityFriendlyObstruction.getPurpose(),
                                        nextGenViewabilityFriendlyObstruction.getReason()
                                    );
                                }
                                ((VideoAd) ((DispatchTask) target).target).k().fireLoaded();
                                ((VideoAd) ((DispatchTask) target).target).e().playAd();
                                VideoAd.b((VideoAd) ((DispatchTask) target).target);
                                VideoAd.a((VideoAd) ((DispatchTask) target).target, true);
                            } else {
                                Logger.e(VideoAd.H(), "Ad params are null. Cannot start ad playback.");
                                if (((VideoAd) ((DispatchTask) target).target).f() != null) {
                                    ((VideoAd) ((DispatchTask) target).target).f().onAdLoadFail(new PlayerInfo("Ad params are null. Cannot start ad playback."));
                                }
                                VideoAd.a((VideoAd) ((DispatchTask) target).target, false);
                                ((VideoAd) ((DispatchTask) target).target).a(200);
                            }
                        }
                    } else {
                        Logger.e(VideoAd.H(), "getAdController() is null and can not set attributes to banner view ");
                        if (((VideoAd) ((DispatchTask) target).target).f() != null) {
                            ((VideoAd) ((DispatchTask) target).target).f().onAdLoadFail(
                                new PlayerInfo("getAdController() is null and can not set attributes to banner view ")
                            );
                        }
                        VideoAd.a((VideoAd) ((DispatchTask) target).target, false);
                        ((VideoAd) ((DispatchTask) target).target).a(200);
                    }
                } else {
                    // Here the state is left unchanged and only the flag is set false.
                    Logger.e(VideoAd.H(), "Banner is not ready");
                    VideoAd.a((VideoAd) ((DispatchTask) target).target, false);
                }
                break;
            }
            case 14: {
                ((VideoAd) target).a(new DispatchTask(13, this));
                break;
            }
            case 15: {
                EventStore qx = (EventStore) target;
                try {
                    SQLiteDatabase ceb = qx.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The null where-clause makes the update touch every row, setting elapsed_time
                    // to 0.
                    contentValues.put("elapsed_time", 0L);
                    ceb.update("raw_events", contentValues, null, null);
                } catch (SQLiteException sQLiteException) {
                    CloseableCallback log = ((AdSession2) qx.host).logger;
                    AdSession2.ensureReady(log);
                    log.errorLog.logValue(sQLiteException, "Failed to remove elapsed times from raw events table");
                }
                break;
            }
            case 16: {
                ((AdFormat2) target).scheduler.processPending();
                break;
            }
            case 17: {
                ServiceConnectionHandler ux = (ServiceConnectionHandler) target;
                ServiceConnector ad = ux.connector;
                Context ac = ((AdSession2) ad.host).context;
                // Reports a disconnect of the measurement service component built from the host's
                // context.
                ad.handleDisconnect(new ComponentName(ac, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            }
            case 18: {
                ServiceConnectionHandler s = (ServiceConnectionHandler) ((jt1) target).d;
                ServiceConnector ba = s.connector;
                Logger2 worker = ((AdSession2) ba.host).worker;
                AdSession2.ensureReady(worker);
                // The helper is posted to the worker rather than run on the calling thread.
                worker.post(new AdLoadHelper2(ba, 0));
                break;
            }
            case 19: {
                // The application moved to the background
                BackgroundEvent pl = (BackgroundEvent) target;
                CheckForGameIdAndTestModeChanges hp = (CheckForGameIdAndTestModeChanges) pl.source.session;
                hp.checkOnWorker();
                AdSession2 qu = (AdSession2) hp.host;
                CloseableCallback iz = qu.logger;
                Context test = qu.context;
                AdSession2.ensureReady(iz);
                iz.infoLog.log("Application going to the background");
                GetUniversalRequest prefs = qu.prefs;
                AdSession2.ensureSetUp(prefs);
                // The persisted background flag is set before the in-memory flag on the session.
                prefs.backgroundFlag.setValue(true);
                hp.checkOnWorker();
                hp.inBackground = true;
                // The background timer is advanced with the elapsed time unless the config skips
                // it, and its cache file is then reset.
                if (!qu.config.skipsBackgroundTimer()) {
                    long dr = pl.elapsedMillis;
                    z6_2 qo = hp.timer;
                    qo.d(dr, false, false);
                    ((CacheFile) qo.e).reset();
                }
                long av = pl.timestampMillis;
                AdSession2.ensureReady(iz);
                iz.debugLog.logValue(av, "Application backgrounded at: timestamp_millis");
                EventRecord rk = qu.events;
                AdSession2.ensureEnabled(rk);
                rk.checkOnWorker();
                AdSession2 nf = (AdSession2) rk.host;
                rk.checkReady();
                ServiceConnector tv = nf.getServiceConnector();
                tv.checkOnWorker();
                tv.checkReady();
                MediationInfoConverter wo;
                // Defaults to true; only when the service is remote must the version reach 242600,
                // so for example 242599 skips the warm-up below.
                boolean ja = true;
                if (tv.isRemoteService()) {
                    wo = nf.versions;
                    AdSession2.ensureSetUp(wo);
                    ja = wo.getVersion() >= 242600;
                }
                if (ja) {
                    ServiceConnector op = nf.getServiceConnector();
                    op.checkOnWorker();
                    op.checkReady();
                    zzr ba = op.getAppInfo(true);
                    op.enqueue(new WarmNonInitSignals(op, ba, 0));
                }
                // Batch upload latency is 1000 ms for an allowlisted package and the configured
                // BATCH_UPLOAD_LATENCY otherwise, then passed to the upload scheduler.
                if (qu.config.isEnabled(null, ClientInfoSource.SGTM_BATCH_UPLOAD)) {
                    wo = qu.versions;
                    AdSession2.ensureSetUp(wo);
                    long tf;
                    if (wo.isAllowlisted(test.getPackageName(), qu.config.settings)) {
                        tf = 1000L;
                    } else {
                        tf = qu.config.getLong(test.getPackageName(), ClientInfoSource.BATCH_UPLOAD_LATENCY);
                    }
                    AdSession2.ensureReady(iz);
                    iz.verboseLog.logValue(tf, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AdSession2.ensureLoaded(qu.uploadScheduler);
                    qu.uploadScheduler.scheduleUpload(tf);
                }
                break;
            }
            case 20: {
                // Sets up the upload components and clears stale trigger uris
                TaskScheduler bm = (TaskScheduler) target;
                // Everything below must run on the worker thread; the check comes before any
                // component is built.
                bm.getWorker().checkOnWorker();
                // The components are created and initialized one at a time, and each is stored on
                // the scheduler; the config provider is set before UploadState is created.
                bm.adapter = new DelegatingAdapter(bm);
                EventStore ff = new EventStore(bm);
                ff.initialize();
                bm.store = ff;
                BooleanDisplayEvent sz = bm.displayEvent;
                ConfigFlags em = bm.getConfig();
                DisplayEvents.checkNotNull(sz);
                em.provider = sz;
                UploadState jd = new UploadState(bm);
                jd.initialize();
                bm.uploadState = jd;
                UploadChecker jv = new UploadChecker(bm);
                jv.initialize();
                bm.checker = jv;
                UploadReporter gj = new UploadReporter(bm, 1);
                gj.initialize();
                bm.reporter = gj;
                GetAdPlayer kf = new GetAdPlayer(bm);
                kf.initialize();
                bm.player = kf;
                bm.adFormat = new AdFormat2(bm);
                // A mismatch between ready and total components is only logged; the controller is
                // still marked initialized below.
                if (bm.componentsReady != bm.componentsTotal) {
                    bm.getLogger().errorLog.logValues(bm.componentsReady, bm.componentsTotal, "Not all upload components initialized");
                }
                bm.initialized.set(true);
                bm.getLogger().verboseLog.log("UploadController is now fully initialized");
                bm.getWorker().checkOnWorker();
                EventStore io = bm.store;
                TaskScheduler.checkComponent(io);
                io.cleanUp();
                EventStore fr = bm.store;
                TaskScheduler.checkComponent(fr);
                fr.checkOnWorker();
                fr.checkReady();
                // A max age of 0 turns the cleanup off.
                if (fr.isAvailable() && ((Long) ClientInfoSource.TRIGGER_URI_MAX_AGE.get(null)).longValue() != 0L) {
                    SQLiteDatabase ed = fr.getDatabase();
                    AdSession2 st = (AdSession2) fr.host;
                    st.clock.getClass();
                    // Rows whose timestamp lies farther than the max age from now in either
                    // direction are deleted. With a max age of 1000 and now at 5000, rows at 3500
                    // (gap 1500) and 6200 (gap 1200) go, while a row at 4500 stays.
                    int xy = ed.delete(
                        "trigger_uris",
                        "abs(timestamp_millis - ?) > cast(? as integer)",
                        new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(ClientInfoSource.TRIGGER_URI_MAX_AGE.get(null))}
                    );
                    if (xy > 0) {
                        CloseableCallback log = st.logger;
                        AdSession2.ensureReady(log);
                        log.verboseLog.logValue(xy, "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // An init time of 0 is treated as unset and replaced with the current time once;
                // later runs keep the first value.
                if (bm.uploadState.initTime.getTime() == 0L) {
                    bm.getClock().getClass();
                    bm.uploadState.initTime.setTime(System.currentTimeMillis());
                }
                // Pending work is processed only after the components exist and stale uris are
                // gone.
                bm.processPending();
                break;
            }
            case 21: {
                com.facebook.internal.d_2 puz = (com.facebook.internal.d_2) target;
                AdSession2 wu = (AdSession2) puz.b;
                AdSession2.ensureLoaded(wu.uploadScheduler);
                // Schedules an upload after the configured UPLOAD_DELAY.
                wu.uploadScheduler.scheduleUpload((Long) ClientInfoSource.UPLOAD_DELAY.get(null));
                break;
            }
            case 22: {
                // registerTrigger
                AdSession2 broadcastReceiver = (AdSession2) target;
                MediationInfoConverter conversionReceiver = broadcastReceiver.versions;
                EventRecord flagGuardian = broadcastReceiver.events;
                AdSession2.ensureSetUp(conversionReceiver);
                conversionReceiver.checkOnWorker();
                // Eligibility must be exactly 1; any other value only logs a warning.
                if (conversionReceiver.getEligibility() == 1L) {
                    AdSession2.ensureEnabled(flagGuardian);
                    flagGuardian.checkOnWorker();
                    TriggerWatcher dispatcher = flagGuardian.triggerWatcher;
                    // An existing watcher is cancelled before a new registration starts on a fresh
                    // thread, so one watcher is replaced rather than added to.
                    if (dispatcher != null) {
                        dispatcher.cancel();
                    }
                    AdSession2.ensureEnabled(flagGuardian);
                    ModuleInitOwner registerAppListener = new ModuleInitOwner(flagGuardian, 3);
                    new Thread(registerAppListener).start();
                } else {
                    CloseableCallback log = broadcastReceiver.logger;
                    AdSession2.ensureReady(log);
                    log.warnLog.log("registerTrigger called but app not eligible");
                }
                break;
            }
            case 23: {
                TaskCompletionSource synchronizedX = (TaskCompletionSource) target;
                java.io.IOException ioException = new java.io.IOException("TIMEOUT");
                // trySetException succeeds only if the task is not yet complete, so the warning is
                // logged only when this timeout finishes it.
                if (synchronizedX.trySetException(ioException)) {
                    android.util.Log.w("Rpc", "No response");
                }
                break;
            }
            case 24: {
                // Rebuilds the panel menu while item-change dispatching is paused
                ToolbarMenuHost spaghetti = (ToolbarMenuHost) target;
                Window.Callback mybilog = spaghetti.windowCallback;
                Menu sizzle = spaghetti.getMenu();
                // Dispatching is paused only when the menu supports it; the finally block restarts
                // it even if a callback throws.
                DispatchingMenu egads = sizzle instanceof DispatchingMenu ? (DispatchingMenu) sizzle : null;
                if (egads != null) {
                    egads.stopDispatching();
                }
                try {
                    sizzle.clear();
                    // If either callback declines, the menu is cleared again so no half-built
                    // items remain; the prepare call passes a null view.
                    if (!mybilog.onCreatePanelMenu(0, sizzle) 
                     || !mybilog.onPreparePanel(0, null, sizzle)) {
                        sizzle.clear();
                    }
                } finally {
                    if (egads != null) {
                        egads.startDispatching();
                    }
                }
                break;
            }
            case 25: {
                AnimatedDrawable maka = (AnimatedDrawable) target;
                // The drawable is updated first and then invalidated so the next draw shows the
                // new frame.
                maka.update(true);
                maka.invalidateSelf();
                break;
            }
            case 26: {
                // Force-releases the wake lock on timeout
                WakeLockHolder mhmm = (WakeLockHolder) target;
                synchronized (mhmm.lock) {
                    if (!mhmm.isHeld()) {
                        // This return leaves run entirely, not just the case.
                        return;
                    }
                    Log.e("WakeLock", String.valueOf(mhmm.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                    // If the lock is still held after the counts are cleared, the count is set to
                    // 1 and release is called once.
                    mhmm.clearCounts();
                    if (mhmm.isHeld()) {
                        mhmm.count = 1;
                        mhmm.release();
                    }
                }
                break;
            }
            case 27: {
                ActivityOwner bbb = (ActivityOwner) target;
                // Mirrors case 3 for these buffer types: each buffer is reset, its session
                // detached from the buffer's event target, and session and format nulled.
                for (SampleBuffer sd : bbb.sampleBuffers) {
                    sd.reset(true);
                    TypedHolder d = sd.session;
                    if (d != null) {
                        d.detach(sd.eventTarget);
                        sd.session = null;
                        sd.format = null;
                    }
                }
                ConfigRef js = bbb.parserRef;
                StreamParser hu = (StreamParser) js.parser;
                // The parser is released only if present, while the input reference is always
                // cleared.
                if (hu != null) {
                    hu.release();
                    js.parser = null;
                }
                js.input = null;
                break;
            }
            case 28: {
                OfflineLoadTask tt = (OfflineLoadTask) target;
                AppEventListener adx = tt.request.listener;
                if (adx != null) {
                    try {
                        // Reports load failure with code 1 if a listener is set; a RemoteException
                        // is logged and not rethrown.
                        adx.notifyLoadFailed(1);
                    } catch (RemoteException remoteException) {
                        AdsLog.logError("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                break;
            }
            default: {
                OfflineListenerHolder tb = (OfflineListenerHolder) target;
                AppEventListener act = tb.listener;
                if (act != null) {
                    try {
                        // Same failure report as case 28, but the listener comes straight from the
                        // holder.
                        act.notifyLoadFailed(1);
                    } catch (RemoteException remoteException) {
                        AdsLog.logError("Could not notify onAdFailedToLoad event.", remoteException);
                    }
                }
                break;
            }
        }
    }
}
