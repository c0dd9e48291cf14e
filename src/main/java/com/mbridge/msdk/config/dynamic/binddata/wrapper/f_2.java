/*
 * Packs one of many deferred actions into a Runnable: an int task type plus three untyped slots d,
 * c and e, which run() casts to whatever that type expects and then either forwards to a static
 * helper or handles inline. Nothing checks the casts, so whoever creates the task must fill the
 * slots in the order its case reads them. Types 8 and 7 work as a pair: type 8 starts work for a
 * spec under the tracker's lock and registers a type-7 task on that work's future. When the future
 * completes, the type-7 task drops the worker and tells every execution listener whether to
 * reschedule.
 */
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

import android.view.View;
import app.shared.AppHelper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

import player.MediaSourceListHolder;

import worker.Logger2;
import work.Progress;

import com.facebook.appevents.h_2;
import com.facebook.appevents.j_2;
import com.google.android.gms.internal.ads.qw1;
import com.google.android.gms.internal.ads.z30;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.ag0;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.cp_2;
import com.inmobi.media.d70;
import com.inmobi.media.ha0;
import com.inmobi.media.in0;
import com.inmobi.media.ka0;
import com.inmobi.media.lo;
import com.inmobi.media.m3_2;
import com.inmobi.media.n70;
import com.inmobi.media.pf0;
import com.inmobi.media.pm0;
import com.inmobi.media.r3_2;
import com.inmobi.media.u9_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.smaato.sdk.ng.UserAgentProvider;
import com.smaato.sdk.ng.network.NGSDKHttpClient;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.ads.internal.util.q_2;
import com.vungle.ads.internal.util.t_2;

import tracing.ExecutionListener;
import tracing.ForegroundInfo;
import tracing.ForegroundTracker;
import tracing.GifHolder;
import tracing.RunWorkerBlock;
import tracing.TransactionCallable;

import java.util.concurrent.Executor;

import emoji.FontConfig;
import emoji.FontRequestLoader;
import emoji.MetadataLoader;
import emoji.RecoveryBlock;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;

import session.GetInitializationData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import workspec.WorkSpec;
import work.WorkSpecId;

import player.GetLimitedSessionToken;
import player.SessionHost;
import player.SessionHostImpl;
import player.SessionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mediaevents.LoadData;
import playback.EventListener;
import playback.EventTarget;
import mediaevents.PeriodId;

import app.ui2.GifLoadListener;
import app.ui2.IconBitmapCallback;

import org.json.JSONObject;

import ads.core.DelegateHolder;

import kotlinx.coroutines.JobKt;

import app.iconpack.CopyGifTask;
import app.iconpack.IconPackManager;

import app.ads2.DispatchingHandler;

import tracker.EntryCodec;

import concurrent.FutureHolder;

import async.Futures;


import support.AbstractResultHolder;

import tracker.SessionTracker;

import runtime.WorkExtras;


import app.util.AnalyticsTracker;

import app.async.AsyncTaskAdapter;

import app.listener.ResultListener;

public final class f_2 implements Runnable {
    /**
     * Selects the switch case in run(); any value outside 0 to 28 falls to the default
     * bitmap-delivery case.
     */
    public final int b_4;
    /**
     * d, c and e are untyped payload slots fixed at construction; their meaning and cast type
     * depend entirely on b_4.
     */
    public final Object d;
    public final Object c;
    public final Object e;

    /**
     * Positional form: obj goes to d, obj2 to c and obj3 to e.
     */
    public f_2(int type, Object obj, Object obj2, Object obj3) {
        this.b_4 = type;
        this.d = obj;
        this.c = obj2;
        this.e = obj3;
    }

    /**
     * Runs for type 8: looks up the WorkSpec for the holder's id inside a database transaction,
     * which also receives arrayList to fill before it is handed to the builder, then under the
     * tracker's lock either joins, rejects or starts the work.
     */
    private final void b() {
        AppHelper appHelper = (AppHelper) this.d;
        GifHolder gifHolder = (GifHolder) this.c;
        WorkExtras workExtras = (WorkExtras) this.e;
        ForegroundTracker foregroundTracker = (ForegroundTracker) appHelper.value;
        foregroundTracker.getClass();
        WorkSpecId workSpecId = gifHolder.id;
        String str = workSpecId.workSpecId;
        ArrayList arrayList = new ArrayList();
        WorkSpec workSpec = (WorkSpec) foregroundTracker.database.runInTransaction(new TransactionCallable(0, foregroundTracker, arrayList, str));
        // A spec missing from the database cannot be run, so the request is rejected before the
        // lock is taken and nothing is recorded.
        if (workSpec == null) {
            Logger2.get().warning(ForegroundTracker.TAG, "Didn't find WorkSpec for id " + workSpecId);
            foregroundTracker.rejectWork(workSpecId);
            return;
        }
        synchronized (foregroundTracker.lock) {
            // An id that is already enqueued is never started twice; the new token either joins
            // the existing set or is rejected.
            if (foregroundTracker.isEnqueued(str)) {
                Set set = (Set) foregroundTracker.workTokens.get(str);
                // Every token in the set shares one generation, because tokens enter it only here
                // or as the first element below, so checking the first is enough: with generation
                // 2 enqueued, a request for generation 2 joins and one for generation 3 is
                // rejected.
                if (((GifHolder) set.iterator().next()).id.generation == workSpecId.generation) {
                    set.add(gifHolder);
                    Logger2.get().debug(ForegroundTracker.TAG, "Work " + workSpecId + " is already enqueued for processing");
                } else {
                    foregroundTracker.rejectWork(workSpecId);
                }
                return;
            }
            // The requested generation must match the stored spec, so a request for generation 2
            // against a stored generation 3 is rejected instead of run.
            if (workSpec.generation != workSpecId.generation) {
                foregroundTracker.rejectWork(workSpecId);
            } else {
                ForegroundInfo.Builder builder = new ForegroundInfo.Builder(foregroundTracker.appContext, foregroundTracker.configuration, foregroundTracker.taskExecutor, foregroundTracker, foregroundTracker.database, workSpec, arrayList);
                // Extras override the builder's runtime extras only when supplied; null keeps the
                // builder's own.
                if (workExtras != null) {
                    builder.runtimeExtras = workExtras;
                }
                ForegroundInfo foregroundInfo = new ForegroundInfo(builder);
                // The future yields a Boolean that case 7 reads as the reschedule flag.
                FutureHolder futureHolder = Futures.launchFuture(foregroundInfo.executor.dispatcher.plus(JobKt.Job(null)), new RunWorkerBlock(foregroundInfo, null, 1));
                // Task type 7 handles completion of the started work
                f_2 completionTask = new f_2(7, foregroundTracker, futureHolder, foregroundInfo);
                Executor workExecutor = foregroundTracker.taskExecutor.serialExecutor;
                // The listener runs case 7 on the serial executor once the future completes; case
                // 7 takes the same lock, so from another thread it cannot act before the maps
                // below are written.
                futureHolder.future.addListener(completionTask, workExecutor);
                // Records the running worker and a fresh one-token set under the spec id; case 7
                // removes the worker when the future completes.
                foregroundTracker.enqueuedWork.put(str, foregroundInfo);
                HashSet hashSet = new HashSet();
                hashSet.add(gifHolder);
                foregroundTracker.workTokens.put(str, hashSet);
                Logger2.get().debug(ForegroundTracker.TAG, ForegroundTracker.class.getSimpleName() + ": processing " + workSpecId);
            }
        }
    }

    /**
     * Runs for type 10: gets the font config from the delegate's context, points its loader at the
     * given pool under the loader's lock, then starts loading with a RecoveryBlock that wraps the
     * callback and the pool.
     */
    private final void c() {
        DelegateHolder delegateHolder = (DelegateHolder) this.d;
        j_2 callback = (j_2) this.c;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.e;
        try {
            FontConfig fontConfig = h_2.b((Context) delegateHolder.delegate);
            // A null config is turned into an exception so it takes the same failure path as any
            // other error below.
            if (fontConfig == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontRequestLoader fontRequestLoader = (FontRequestLoader) ((MetadataLoader) fontConfig.loader);
            synchronized (fontRequestLoader.lock) {
                fontRequestLoader.executor = threadPoolExecutor;
            }
            ((MetadataLoader) fontConfig.loader).load(new RecoveryBlock(callback, threadPoolExecutor));
        } catch (Throwable th) {
            // Any failure, including the missing-provider case, is reported to the callback and
            // the pool is shut down.
            callback.u(th);
            threadPoolExecutor.shutdown();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Loop counter used only by case 7 when notifying listeners.
        int index = 0;
        int taskType = this.b_4;
        // Stays true when the future's result cannot be read, so an interrupted or failed run is
        // reported as needing a reschedule.
        boolean reschedule = true;
        // Dispatches on the task type given at construction
        switch (taskType) {
            case 0:
                a_2.c((d_2) this.d, (String) this.c, this.e);
                break;
            case 1:
                com.mbridge.msdk.config.manager.a_2.b((com.mbridge.msdk.config.manager.a_2) this.d, (Context) this.e, (String) this.c);
                break;
            case 2:
                UserAgentProvider.a((UserAgentProvider) this.d, (Context) this.c, (SharedPreferences) this.e);
                break;
            case 3:
                NGSDKHttpClient.g((NGSDKHttpClient.Listener) this.d, (String) this.c, (com.smaato.sdk.ng.network.f_2) this.e);
                break;
            case 4:
                TTAppEventLogger.i((String) this.c, (JSONObject) this.d, (JSONObject) this.e);
                break;
            case 5:
                IUnityAdsShowListener iUnityAdsShowListener = (IUnityAdsShowListener) this.d;
                String str = (String) this.c;
                String strMessage = ((Throwable) this.e).getMessage();
                // A null id is reported as "unknown"; a null exception message is appended as the
                // text null by string concatenation.
                if (str == null) {
                    str = "unknown";
                }
                iUnityAdsShowListener.onUnityAdsShowFailure(str, UnityAds.UnityAdsShowError.INTERNAL_ERROR, "Unity Ads SDK show failed due to unexpected error: " + strMessage);
                break;
            case 6:
                IUnityAdsLoadListener iUnityAdsLoadListener = (IUnityAdsLoadListener) this.d;
                String str2 = (String) this.c;
                String strMessage2 = ((Throwable) this.e).getMessage();
                // Same null handling as case 5, applied to load failures.
                if (str2 == null) {
                    str2 = "unknown";
                }
                iUnityAdsLoadListener.onUnityAdsFailedToLoad(str2, UnityAds.UnityAdsLoadError.INTERNAL_ERROR, "Unity Ads SDK load failed due to unexpected error: " + strMessage2);
                break;
            case 7:
                ForegroundTracker foregroundTracker = (ForegroundTracker) this.d;
                FutureHolder futureHolder = (FutureHolder) this.c;
                ForegroundInfo foregroundInfo = (ForegroundInfo) this.e;
                foregroundTracker.getClass();
                try {
                    reschedule = ((Boolean) futureHolder.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                synchronized (foregroundTracker.lock) {
                    // The id is rebuilt from the finished worker's own spec, so listeners get the
                    // generation that actually ran.
                    WorkSpecId workSpecIdC = new WorkSpecId(foregroundInfo.workSpec.id, foregroundInfo.workSpec.generation);
                    String str3 = workSpecIdC.workSpecId;
                    // Removes the worker only if the map still holds this exact instance, so a
                    // newer worker stored under the same id stays in place.
                    if (foregroundTracker.getWorker(str3) == foregroundInfo) {
                        foregroundTracker.removeWorker(str3);
                    }
                    Logger2.get().debug(ForegroundTracker.TAG, ForegroundTracker.class.getSimpleName() + " " + str3 + " executed; reschedule = " + reschedule);
                    ArrayList listeners = foregroundTracker.listeners;
                    int size = listeners.size();
                    // Listeners are called in list order while the tracker's lock is held, up to
                    // the size read before the loop.
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionListener) listener).onExecuted(workSpecIdC, reschedule);
                    }
                }
                break;
            case 8:
                b();
                break;
            case 9:
                z30 z30Var = (z30) this.d;
                AbstractResultHolder resultSink = (AbstractResultHolder) this.c;
                Object obj = this.e;
                // The result is delivered only while the flag a is false; otherwise the value is
                // dropped.
                if (!z30Var.a) {
                    resultSink.setResult(obj);
                    break;
                }
                break;
            case 10:
                c();
                break;
            case 11:
                q_2.a((String) this.c, (t_2) this.d, (Function1) this.e);
                break;
            case 12:
                EventTarget sourceEvent = (EventTarget) this.d;
                ((GetInitializationData) this.e).dispatch(sourceEvent.index, sourceEvent.key, (qw1) this.c);
                break;
            case 13:
                GetLimitedSessionToken getLimitedSessionToken = (GetLimitedSessionToken) this.d;
                ImmutableList.Builder messageBuilder = (ImmutableList.Builder) this.c;
                PeriodId showPopupRunnable = (PeriodId) this.e;
                SessionTracker sessionTracker = getLimitedSessionToken.tracker;
                ImmutableList iconAdapterG = messageBuilder.build();
                EntryCodec entryCodec = sessionTracker.entryCodec;
                SessionHost sessionHost = sessionTracker.host;
                sessionHost.getClass();
                entryCodec.getClass();
                // The built list replaces the codec's entries; the first and current entries
                // change only for a non-empty list, so an empty list keeps the previous ones.
                entryCodec.entries = ImmutableList.copyOf(iconAdapterG);
                if (!iconAdapterG.isEmpty()) {
                    entryCodec.firstEntry = (PeriodId) iconAdapterG.get(0);
                    entryCodec.currentEntry = showPopupRunnable;
                }
                // The active entry is resolved from the entries, the first entry and the state
                // only when none is set; an existing one is kept.
                if (((PeriodId) entryCodec.activeEntry) == null) {
                    entryCodec.activeEntry = EntryCodec.resolveActive(sessionHost, (ImmutableList) entryCodec.entries, (PeriodId) entryCodec.firstEntry, (SessionState) entryCodec.state);
                }
                // Always finishes by updating the codec with the host's current state.
                entryCodec.update(((SessionHostImpl) sessionHost).currentState());
                break;
            case 14:
                DispatchingHandler dispatchingHandler = (DispatchingHandler) this.d;
                Pair pair = (Pair) this.c;
                LoadData eventData = (LoadData) this.e;
                ((SessionTracker) ((MediaSourceListHolder) dispatchingHandler.second).tracker).onEntryUpdated((Integer) pair.first, (PeriodId) pair.second, eventData);
                break;
            case 15:
                // Cases 15 to 25 forward the slots to static helpers, and the argument order does
                // not always follow d, c, e: cases 16 and 22 pass e before c.
                ag0.b((InMobiUnifiedIdInterface) this.d, (JSONObject) this.c, (Error) this.e);
                break;
            case 16:
                cp_2.a((d70) this.d, (cp_2) this.e, (String) this.c);
                break;
            case 17:
                ha0.a((ka0) this.d, (ImageView) this.c, (kotlin.Pair) this.e);
                break;
            case 18:
                lo.a((lo) this.d, (m3_2) this.c, (Context) this.e);
                break;
            case 19:
                pf0.a((r3_2) this.d, (pf0) this.c, (InMobiAdRequestStatus) this.e);
                break;
            case 20:
                pf0.a((pf0) this.d, (n70) this.c, (Map) this.e);
                break;
            case 21:
                pm0.a((AdConfig.WebAssetCacheConfig) this.d, (pm0) this.c, (Context) this.e);
                break;
            case 22:
                r3_2.a((r3_2) this.d, (d70) this.e, (String) this.c);
                break;
            case 23:
                r3_2.a((r3_2) this.d, (Function0) this.c, (Function1) this.e);
                break;
            case 24:
                u9_2.a((u9_2) this.d, (ViewGroup) this.c, (in0) this.e);
                break;
            case 25:
                net.pubnative.lite.sdk.UserAgentProvider.a((net.pubnative.lite.sdk.UserAgentProvider) this.d, (Context) this.c, (SharedPreferences) this.e);
                break;
            case 26:
                EventTarget eventTarget = (EventTarget) this.d;
                ((EventListener) this.e).onEvent(eventTarget.index, eventTarget.key, (LoadData) this.c);
                break;
            case 27:
                IconPackDetailActivity iconPackDetailActivity = (IconPackDetailActivity) this.d;
                ProgressBar progressBar = (ProgressBar) this.c;
                TextView textView = (TextView) this.e;
                iconPackDetailActivity.getClass();
                // Hides the progress bar and restores the button text before asking the user to
                // confirm removal.
                progressBar.setVisibility(View.GONE);
                textView.setText(R.string.icon_pack_detail_use);
                iconPackDetailActivity.confirmRemove();
                break;
            case 28:
                GifLoadListener gifLoadListener = (GifLoadListener) this.d;
                File file = (File) this.c;
                com.bumptech.glide.load.resource.gif.GifDrawable resource = (com.bumptech.glide.load.resource.gif.GifDrawable) this.e;
                Application application = ((IconPickActivity) gifLoadListener.secondary).getApplication();
                // The copied file's name is AnalyticsTracker.hash of the current time in
                // milliseconds.
                String fileName = AnalyticsTracker.hash(String.valueOf(System.currentTimeMillis()));
                Progress progress = new Progress(12, gifLoadListener, file, resource);
                File rootDir = IconPackManager.getGifDir(application);
                CopyGifTask copyGifTask = new CopyGifTask(rootDir, fileName, file, progress);
                // Copies the GIF into the gif directory on the icon pack manager's shared
                // executor; the copy task is given the Progress built above, which carries the
                // listener, the file and the drawable.
                new AsyncTaskAdapter(2, copyGifTask).executeOnExecutor(IconPackManager.sharedExecutor, new Void[0]);
                break;
            default:
                // Handles every type without its own case: the bitmap reaches the listener only
                // while the activity's UI is available, otherwise it is dropped.
                IconBitmapCallback iconBitmapCallback = (IconBitmapCallback) this.d;
                ResultListener resultListener = (ResultListener) this.c;
                Bitmap bitmap = (Bitmap) this.e;
                IconPickActivity iconPickActivity2 = iconBitmapCallback.activity;
                if (!iconPickActivity2.isUiUnavailable()) {
                    resultListener.onResult(bitmap);
                    break;
                }
                break;
        }
    }

    /**
     * String form: the string goes to c, obj to d and obj2 to e, matching the cases that read c as
     * a String.
     */
    public f_2(int type, Object obj, Object obj2, String str) {
        this.b_4 = type;
        this.c = str;
        this.d = obj;
        this.e = obj2;
    }

    /**
     * Here obj goes to d, obj2 to e and obj3 to c, so c and e are swapped compared with the
     * positional constructor.
     */
    public f_2(Object obj, Object obj2, Object obj3, boolean z5, int type) {
        this.b_4 = type;
        this.d = obj;
        this.e = obj2;
        this.c = obj3;
    }
}
