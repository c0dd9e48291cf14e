/*
 * Bundles a deferred call into a Runnable. The int kind picks a branch in run(), and the two
 * Object slots are cast to whatever that branch needs before being handed to SDK helpers, ad
 * listeners, player event collectors, a shortcut database or an event tracker. Construction only
 * stores the values; all casting and work happen when run() is invoked, on whatever thread the
 * caller posts it to. Two branches go through private helpers that first wait on a SyncLock
 * monitor, and the player branches 25 and 24 respectively set and clear PlayerCore.currentState.
 */
package com.smaato.sdk.ng.network;

import app.shared.AppHelper;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import wrapper.RecoveryBlock;

import sync.SyncLock;

import actions.ActionClickListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.jq_2;
import com.google.android.gms.internal.ads.z30;
import com.google.firebase.messaging.p_2;
import com.mivolia.iconeditor.widget.IconEditor;
import com.mbridge.msdk.config.component.status.g_2;
import com.smaato.sdk.ng.analytics.ReportingController;
import com.smaato.sdk.ng.analytics.ReportingEvent;
import com.smaato.sdk.ng.analytics.tracker.ReportingTracker;
import com.smaato.sdk.ng.models.IntegrationType;
import com.smaato.sdk.ng.utils.Logger;
import com.smaato.sdk.ng.utils.NGSDKBitmapDownloader;
import com.smaato.sdk.ng.utils.NextGenAdvertisingId;
import com.smaato.sdk.ng.vpaid.PlayerInfo;
import com.smaato.sdk.ng.vpaid.VideoAd;
import com.smaato.sdk.ng.vpaid.m_2;
import com.smaato.sdk.ng.vpaid.y_2;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.BannerAd;
import com.unity3d.ads.BannerConfiguration;
import com.unity3d.ads.InterstitialAd;
import com.unity3d.ads.InterstitialShowListener;
import com.unity3d.ads.LoadListener;
import com.unity3d.ads.RewardedAd;
import com.unity3d.ads.RewardedOffersAd;
import com.unity3d.ads.RewardedOffersShowListener;
import com.unity3d.ads.RewardedShowListener;
import com.unity3d.ads.UnityAdsError;
import com.unity3d.ads.UnityAdsErrorKt;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;

import tracing.ExecutionListener;
import tracing.ForegroundTracker;
import workrun.WorkToken;

import audio.GifLongClickListener;
import app.audio.AudioRenderer;
import audio.ListenerDispatch;
import app.audio.CallbackAdapter;

import media3util.SdkInfo;
import common.ValueSource;

import app.iconeditor.RotateBitmapTask;

import callbacks.ComponentCallback;
import callbacks.UpdateEvent;

import player.GenerateId;
import player.PlayerCore;
import player.PlayerHandle;
import player.PlayerState;

import events.EventAction;
import events.EventCollector;
import events.EventStamp;

import source.MediaPeriodId;

import options.Options;

import shortcutdb.InsertShortcutTask;

import ads2.AdsBridgeHandler;

import records.ShortcutRecord;

import support.AbstractResultHolder;


import io.beldato.xiconchanger.service.ResService;
import io.beldato.xiconchanger.shortcut.data.ShortcutDatabase;

import app.proto.PublicErrorCode;


import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import work.WorkSpecId;

import org.json.JSONObject;

import ads.core.AdEventHandler;
import ads.core.AdLogging;
import ads.core.AdType;
import ads.core.AdsHelper;
import ads.core.EventRecord;
import core.InstanceType;
import ads.core.ServiceLocator;

import lazy.AdConfig2;

import ads.bridge.AdRegistry;


/**
 * Runs one of several deferred actions on its two arguments, chosen by {@link #kind}.
 */
public final class ActionRunnable implements Runnable {

    /**
     * kind selects the switch branch in run(), and first and second are cast to the types that
     * branch expects, so a non-null argument of the wrong type fails with ClassCastException only
     * when run() executes, not at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 25, so run() stores playerState in PlayerCore.currentState and sends event
     * 1017.
     */
    public ActionRunnable(ComponentCallback callback, PlayerState playerState, Options options) {
        this.kind = 25;
        this.first = callback;
        this.second = playerState;
    }

    /**
     * Used by kind 17: first must be an AdRegistry whose target is a PlayerHandle and second a
     * SyncLock; once the monitor is acquired and released, it builds an event for the collector's
     * readingKey period and sends it with id 1013.
     */
    private void notifyStateChanged() {
        AdRegistry adRegistry = (AdRegistry) this.first;
        // waits until the lock is free
        synchronized ((SyncLock) this.second) {
        }
        PlayerHandle getInitializationData = (PlayerHandle) adRegistry.target;
        EventCollector tracker = getInitializationData.core.events;
        tracker.send(tracker.buildEvent((MediaPeriodId) tracker.state.readingKey), 1013, new p_2(24));
    }

    /**
     * Used by kind 24, the counterpart of kind 25: after the monitor wait it sends event 1020 for
     * the currentKey period, giving the CallbackAdapter both the stamp and the same SyncLock, and
     * only then nulls currentState, so the state is still set while send runs.
     */
    private void resetLastState() {
        ComponentCallback callback = (ComponentCallback) this.first;
        SyncLock syncLock = (SyncLock) this.second;
        // waits until the lock is free
        synchronized (syncLock) {
        }
        PlayerHandle handle = callback.handle;
        int utilLevel = SdkInfo.SDK_INT;
        PlayerCore playerCore = handle.core;
        EventCollector collector = playerCore.events;
        EventStamp stamp = collector.buildEvent((MediaPeriodId) collector.state.currentKey);
        collector.send(stamp, 1020, new CallbackAdapter(stamp, syncLock, 18));
        playerCore.currentState = null;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NGSDKHttpClient.e((Context) this.first, (PendingRequest) this.second);
                return;
            case 1:
                NGSDKBitmapDownloader.a((NGSDKBitmapDownloader) this.first, (Bitmap) this.second);
                return;
            case 2:
                NGSDKBitmapDownloader.b((NGSDKBitmapDownloader) this.first, (Exception) this.second);
                return;
            case 3:
                NextGenAdvertisingId.d((NextGenAdvertisingId) this.first, (NextGenAdvertisingId.Listener) this.second);
                return;
            case 4:
                com.smaato.sdk.ng.vpaid.d_2.j((VideoAd) this.first, (IntegrationType) this.second);
                return;
            case 5:
                ((m_2) this.first).i((PlayerInfo) this.second);
                return;
            case 6:
                y_2 videoPlayer = (y_2) this.first;
                MediaPlayer mp = (MediaPlayer) this.second;
                // Acts only when mp is the same instance held in videoPlayer.j; a callback for any
                // other MediaPlayer is ignored.
                if (videoPlayer.j == mp) {
                    try {
                        videoPlayer.o(videoPlayer.a.isMute(), false);
                        videoPlayer.a.adjustLayoutParams(mp.getVideoWidth(), mp.getVideoHeight());
                    } catch (IllegalStateException e) {
                        Logger.e("c", "play: player released before layout adjust", e);
                    }
                }
                return;
            case 7:
                TTAppEventLogger.j((TTAppEventLogger) this.first, (TTAppEventLogger.FlushReason) this.second);
                return;
            case 8:
                BannerAd.Companion_2.getClass();
                ((LoadListener) this.first).onAdLoaded(null, new UnityAdsError(0, "Failed to load banner ad for placement: " + ((BannerConfiguration) this.second).getPlacementId() + ". Verify that Unity Ads has been initialized."));
                return;
            case 9:
                InterstitialAd.Companion companion2 = InterstitialAd.Companion;
                InterstitialShowListener onShowListener = (InterstitialShowListener) this.first;
                // Cases 9 to 11 share one shape: a null listener means nothing is reported;
                // otherwise onFailed receives the ad from second and an error whose code and
                // message both come from PUBLIC_ERROR_CODE_SHOW_INTERNAL.
                if (onShowListener != null) {
                    onShowListener.onFailed((InterstitialAd) this.second, new UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.getNumber(), UnityAdsErrorKt.getShowErrorMsg(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)));
                }
                return;
            case 10:
                RewardedAd.Companion companion3 = RewardedAd.Companion;
                RewardedShowListener rewardedShowListener = (RewardedShowListener) this.first;
                if (rewardedShowListener != null) {
                    rewardedShowListener.onFailed((RewardedAd) this.second, new UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.getNumber(), UnityAdsErrorKt.getShowErrorMsg(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)));
                }
                return;
            case 11:
                RewardedOffersAd.Companion companion4 = RewardedOffersAd.Companion;
                RewardedOffersShowListener rewardedOffersShowListener = (RewardedOffersShowListener) this.first;
                if (rewardedOffersShowListener != null) {
                    rewardedOffersShowListener.onFailed((RewardedOffersAd) this.second, new UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.getNumber(), UnityAdsErrorKt.getShowErrorMsg(PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL)));
                }
                return;
            case 12:
                ((ResService) this.first).requestLoad((String) this.second);
                return;
            case 13:
                ForegroundTracker foregroundTracker = (ForegroundTracker) this.first;
                WorkSpecId workSpecId = (WorkSpecId) this.second;
                // Listeners are called while holding foregroundTracker.lock, so other code
                // synchronized on that lock cannot change the list mid-loop; size is read once
                // before the loop, and each listener gets the same WorkSpecId with false.
                synchronized (foregroundTracker.lock) {
                    ArrayList listeners = foregroundTracker.listeners;
                    int size = listeners.size();
                    int i = 0;
                    while (i < size) {
                        Object listener = listeners.get(i);
                        i++;
                        ((ExecutionListener) listener).onExecuted(workSpecId, false);
                    }
                }
                return;
            case 14:
                z30 poster = (z30) this.first;
                AbstractResultHolder result = (AbstractResultHolder) this.second;
                // The result is read here, on the thread running this task, and then posted
                // together with its holder to the Handler in poster.b; nothing is posted when
                // poster.a is true.
                Object data = result.getResult();
                if (!poster.a) {
                    ((Handler) poster.b).post(new com.mbridge.msdk.config.dynamic.binddata.wrapper.f_2(9, poster, result, data));
                }
                return;
            case 15:
                z30 shortcutPoster = (z30) this.first;
                InsertShortcutTask task = (InsertShortcutTask) this.second;
                Objects.requireNonNull(shortcutPoster);
                ShortcutDatabase shortcutDatabase = ShortcutDatabase.instance;
                // ShortcutDatabase.instance must have been set earlier; otherwise this throws a
                // NullPointerException with the initInstance hint and no insert happens.
                if (shortcutDatabase == null) {
                    throw new NullPointerException("please call #initInstance(Context) first.");
                }
                AdsBridgeHandler shortcutDao = shortcutDatabase.getShortcutDao();
                ShortcutRecord deleteShortcut = task.entry;
                shortcutDao.insert(deleteShortcut);
                // The insert call has already returned before anything is posted, and the post is
                // skipped when shortcutPoster.a is true.
                if (!shortcutPoster.a) {
                    ((Handler) shortcutPoster.b).post(new g_2(shortcutPoster, task));
                }
                return;
            case 16:
                com.vungle.ads.internal.session.b_2.a((File) this.first, (String) this.second);
                return;
            case 17:
                notifyStateChanged();
                return;
            case 18:
                RecoveryBlock recoveryBlock = (RecoveryBlock) this.first;
                GifLongClickListener gifLongClickListener = (GifLongClickListener) this.second;
                AudioRenderer audioRenderer = (AudioRenderer) recoveryBlock.renderer;
                AdRegistry adRegistry = audioRenderer.registry;
                Handler handler = (Handler) adRegistry.owner;
                // With no Handler in adRegistry.owner the listener is dropped without error;
                // otherwise a ListenerDispatch built with code 2 is posted to that Handler.
                if (handler != null) {
                    handler.post(new ListenerDispatch(adRegistry, gifLongClickListener, 2));
                    return;
                }
                return;
            case 19:
                jq_2 workTimer = (jq_2) this.first;
                WorkToken gifHolder = (WorkToken) this.second;
                ((AppHelper) workTimer.d).run(gifHolder, 3);
                return;
            case 20:
                ValueSource valueSource = (ValueSource) this.first;
                ((ActionClickListener) this.second).onAction(valueSource.get());
                return;
            case 21:
                RotateBitmapTask rotateTask = (RotateBitmapTask) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                rotateTask.this$0.setImageBitmap(bitmap);
                return;
            case 22:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int jobFlags = JobInfoSchedulerService.b;
                // Passing false as the wantsReschedule argument of JobService.jobFinished tells
                // the system the job is done and should not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 23:
                ComponentCallback callback = (ComponentCallback) this.first;
                UpdateEvent updateEvent = (UpdateEvent) this.second;
                PlayerHandle handle = callback.handle;
                int utilLevel = SdkInfo.SDK_INT;
                handle.core.listeners.queueEvent(25, new GenerateId(updateEvent));
                return;
            case 24:
                resetLastState();
                return;
            case 25:
                ComponentCallback callback2 = (ComponentCallback) this.first;
                PlayerState playerState = (PlayerState) this.second;
                PlayerHandle handle2 = callback2.handle;
                int utilLevel2 = SdkInfo.SDK_INT;
                PlayerCore playerCore = handle2.core;
                // The new state is stored before event 1017 is sent from the collector's current
                // event, so anything reading currentState during that send sees playerState.
                playerCore.currentState = playerState;
                EventCollector collector = playerCore.events;
                collector.send(collector.currentEvent(), 1017, new EventAction(6));
                return;
            case 26:
                com.vungle.ads.internal.ui.x_2.a((com.vungle.ads.internal.ui.view.n_2) this.first, (String) this.second);
                return;
            case 27:
                Map map2 = (Map) this.first;
                InstanceType instanceType = (InstanceType) this.second;
                int storeFlags = InlineStoreActivity.d;
                try {
                    if (map2 != null) {
                        // The caller's map is copied rather than written, and a null map becomes
                        // an empty one, so the ext1 tagging below always has a mutable map of its
                        // own.
                        map2 = new HashMap(map2);
                    } else {
                        map2 = new HashMap();
                    }
                    AdsHelper adsHelper = AdType.helper;
                    // tags the extras with the default strategy
                    Object obj = map2.get("ext1");
                    // Example: ext1 = "abc" becomes "strategy:0,abc"; an absent, empty or
                    // non-String ext1 such as the Integer 5 is replaced by "strategy:0".
                    if ((obj instanceof String) && !TextUtils.isEmpty((String) obj)) {
                        map2.put("ext1", "strategy:0," + obj);
                    } else {
                        map2.put("ext1", "strategy:0");
                    }
                    // The JSONObject is built from the whole tagged map and paired with
                    // instanceType.id in an EventRecord, which the config's event tracker enqueues
                    // and sends.
                    JSONObject jSONObject = new JSONObject(map2);
                    EventRecord eventRecordCreateProblem = new EventRecord(instanceType.id, jSONObject);
                    AdConfig2 services = ServiceLocator.sharedServices;
                    AdEventHandler.getConfig().getEventTracker().enqueueAndSend(eventRecordCreateProblem);
                    return;
                } catch (Exception e) {
                    AdLogging.logger.report(e);
                    return;
                }
            case 28:
                ReportingController.a((ReportingController) this.first, (ReportingEvent) this.second);
                return;
            default:
                // Every kind not matched above, including negatives and values over 28, lands here
                // and is treated as a ReportingController and ReportingTracker pair.
                ReportingController.b((ReportingController) this.first, (ReportingTracker) this.second);
                return;
        }
    }
}
