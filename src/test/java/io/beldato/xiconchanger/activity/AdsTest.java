/*
 * Robolectric tests drive the app's screens through rewarded unlocks, banner, interstitial and
 * app-open ad places, and the push message service. The next outcome of each ad type is chosen
 * beforehand with static switches such as setNextLoadFills and setNextLoadDelay. Each test first
 * writes UserRecord flags to put a feature in a locked or unlocked state. It then opens screens
 * through StartTest helpers, clicks views and advances the main looper. Finally it checks dialog
 * texts, stored flags and the event names logged through AppsFlyer. Event checks count only from a
 * size taken just before the action, so events from setup or earlier steps never match.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import helper.ContextHelper;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.MessagingService;
import solrivia.AdMobAppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Reset before every test; its shared preferences hold the feature flags that the tests write
     * and then read back.
     */
    private Application app;

    /**
     * Runs before every test, so each test gets the same shared StartTest setup before it writes
     * its own flags.
     */
    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
    }

    /**
     * The ad switches are static, so a filled or delayed setting left by one test would carry into
     * the next. This puts every ad type back to no fill, no reward and no delay after each test.
     */
    @After
    public void noFillAgain() {
        MaxRewardedAd.setNextLoadFills(false);
        MaxRewardedAd.setNextShowRewards(false);
        MaxRewardedAd.setNextLoadDelay(0);
        MaxAdView.setNextLoadFills(false);
        MaxInterstitialAd.setNextLoadFills(false);
        AdView.setNextLoadFills(false);
        AppOpenAd.setNextLoadFills(false);
    }

    /**
     * Reads the text of view id in the most recent dialog. It fails unless that dialog exists and
     * is still showing, so a dismissed dialog can never pass a text check.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Ad events logged (through AppsFlyer) since the given count. */
    private static List<String> eventsSince(int from) {
        // subList is a view of the logged list from index from to its current end, so from must
        // not exceed the size. Callers take a fresh view after new events, because a view's
        // behavior is undefined once its backing list grows.
        List<String> events = AppsFlyerLib.getLoggedEvents();
        return events.subList(from, events.size());
    }

    private XicAboutActivity openAboutWithDarkModeLocked() throws InterruptedException {
        // newUser true with darkModeFunction false leaves dark mode behind a video. commit writes
        // synchronously, so the activity reads these values when it starts.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).putBoolean("darkModeFunction", false).commit();
        XicAboutActivity about = StartTest.openAbout(launchMain());
        // Runs pending work so the about screen is fully set up before the test clicks anything.
        idle();
        return about;
    }

    private static MainActivity launchMain() throws InterruptedException {
        MainActivity main = StartTest.launchMain();
        // Waits for two labels on the main screen, the point these tests treat as ready for
        // opening a picker.
        StartTest.waitForLabels(main, 2);
        return main;
    }

    /** Library tab -> the built-in pack's cell in the bottom bar. */
    private static void openPack(IconPickActivity picker, String id) throws InterruptedException {
        StartTest.tapPack(picker, id);
        idle();
    }

    // Job 3: rewarded unlocks.

    @Test
    public void darkModeStaysLockedWhenVideoIsClosedOrUnfilledAndUnlocksOnReward() throws InterruptedException {
        XicAboutActivity about = openAboutWithDarkModeLocked();
        CheckBox box = about.findViewById(R.id.cb_dark_mode);

        // The user closes the watch-video dialog: no video loads.
        box.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The close icon dismisses the ask dialog without pressing its watch button.
        ask.findViewById(R.id.iv_close).performClick();
        idle();
        assertFalse(ask.isShowing());
        // The same dialog is still the latest one, so closing opened no loading dialog and started
        // no load.
        assertSame(ask, ShadowDialog.getLatestDialog());

        // No fill: the failure message, and dark mode stays locked.
        box.performClick();
        // The watch button starts the load. Before idling the loading text shows; after idling,
        // the unfilled load has replaced it with the failure text in the same view.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_click).performClick();
        assertEquals(app.getString(R.string.loading_video), dialogText(R.id.tv_content));
        idle();
        assertEquals(app.getString(R.string.loading_video_failed), dialogText(R.id.tv_content));
        // A failed load must leave both the checkbox and the stored unlock flag off.
        assertFalse(box.isChecked());
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("darkModeFunction", false));

        // A filled video that rewards unlocks dark mode and switches it on.
        MaxRewardedAd.setNextLoadFills(true);
        MaxRewardedAd.setNextShowRewards(true);
        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_click).performClick();
        idle();
        assertTrue(app.getSharedPreferences("UserRecord", 0).getBoolean("darkModeFunction", false));
        assertTrue(box.isChecked());
        // The reward also switches the theme on, with theme_id 1; unchecking after the unlock
        // writes theme_id 0.
        assertEquals(1, app.getSharedPreferences("theme", 0).getInt("theme_id", -1));
        box.performClick();
        assertEquals(0, app.getSharedPreferences("theme", 0).getInt("theme_id", -1));
    }

    @Test
    public void lockedBuiltInPackTimesOutOnSlowVideoAndUnlocksOnReward() throws InterruptedException {
        // With this flag set, the test expects opening own.3 to show the watch-ad message.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUserPackown.3", true).commit();
        IconPickActivity picker = StartTest.openPicker(launchMain(), "Beta");
        openPack(picker, "own.3");
        assertEquals(app.getString(R.string.watch_ad_to_use_icon_pack), dialogText(R.id.tv_content));

        // The video does not answer within 20 s: the timeout message, the pack stays locked.
        MaxRewardedAd.setNextLoadDelay(60_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_click).performClick();
        // These are looper times, not wall times. After 19 s, still under the 20 s limit, the
        // loading text remains. Adding 1.5 s gives 20.5 s, which is past the limit but far short
        // of the 60 s load delay, so the timeout text is what appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(app.getString(R.string.loading_video), dialogText(R.id.tv_content));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(app.getString(R.string.loading_video_timeout), dialogText(R.id.tv_content));
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("builtInIconPackFunctionown.3", false));

        // Another pack, back to the locked one, and a rewarded video unlocks it.
        openPack(picker, "own.2");
        openPack(picker, "own.3");
        // Counting starts here, so only this attempt's show result is checked.
        int from = AppsFlyerLib.getLoggedEvents().size();
        MaxRewardedAd.setNextLoadFills(true);
        MaxRewardedAd.setNextShowRewards(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_click).performClick();
        idle();
        assertTrue(app.getSharedPreferences("UserRecord", 0).getBoolean("builtInIconPackFunctionown.3", false));
        assertTrue(eventsSince(from).toString(), eventsSince(from).contains(
                "ImportBuiltInIconPack_AdShowResult_MAX_Rewarded_YOUR_REWARDED_AD_UNIT_ID_OK"));
    }

    @Test
    public void appsTabLockGoesAfterRewardedVideo() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).commit();
        IconPickActivity picker = StartTest.openPicker(launchMain(), "Beta");
        ((TabLayout) picker.findViewById(R.id.tl_pack_title)).getTabAt(2).select();
        idle();
        View lock = picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.cl_unlock_apps);
        assertEquals(View.VISIBLE, lock.getVisibility());
        MaxRewardedAd.setNextLoadFills(true);
        MaxRewardedAd.setNextShowRewards(true);
        lock.findViewById(R.id.tv_unlock_apps).performClick();
        idle();
        // A rewarded show hides the lock panel and stores appFunction, the same flag other tests
        // preset to skip this lock.
        assertEquals(View.GONE, lock.getVisibility());
        assertTrue(app.getSharedPreferences("UserRecord", 0).getBoolean("appFunction", false));
    }

    @Test
    public void adScreenClosesTheLoadingDialogAndAfterTheWidgetAdScreensAreFinished() throws InterruptedException {
        XicAboutActivity about = openAboutWithDarkModeLocked();
        // A 60 s load delay keeps the loading dialog open, so the test can watch what the ad
        // screen does to it.
        MaxRewardedAd.setNextLoadDelay(60_000);
        about.findViewById(R.id.cb_dark_mode).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_click).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The ad's own screen comes up over the loading dialog, which closes; with the main screen
        // seen last, the ad screen stays when it stops.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        assertFalse(loading.isShowing());
        ad.pause().stop();
        assertFalse(ad.get().isFinishing());

        // After the widget's screen an ad screen is finished when it stops, and once the widget's
        // screen is gone, at once.
        ActivityController<WidgetMainActivity> widget = Robolectric.buildActivity(WidgetMainActivity.class).setup();
        ActivityController<AdActivity> afterWidget = Robolectric.buildActivity(AdActivity.class).setup();
        afterWidget.pause().stop();
        assertTrue(afterWidget.get().isFinishing());
        widget.pause().stop().destroy();
        // Only create is run: once the widget screen is destroyed, an ad screen is already
        // finishing before it starts.
        assertTrue(Robolectric.buildActivity(AdActivity.class).create().get().isFinishing());
    }

    // Job 4: ad places.

    @Test
    public void mainBannerFailsWithoutFillAndPickerBannerShowsWhenFilled() throws InterruptedException {
        // Counting starts before launch, so the main banner's load result is included.
        int from = AppsFlyerLib.getLoggedEvents().size();
        MainActivity main = launchMain();
        idle();
        assertTrue(eventsSince(from).toString(), eventsSince(from).contains(
                "Main_AdLoadResult_AdMob_Banner_ca-app-pub-0000000000000000/0000000000_Error"));

        // Only the next MAX banner load fills; the main banner above had already seen no fill.
        MaxAdView.setNextLoadFills(true);
        IconPickActivity picker = StartTest.openPicker(main, "Beta");
        ViewGroup adBox = picker.findViewById(R.id.fl_ad);
        assertEquals(View.VISIBLE, adBox.getVisibility());
        // Exactly one child must be present: the filled MAX view is added to fl_ad and set to
        // refresh itself.
        assertEquals(1, adBox.getChildCount());
        assertTrue(adBox.getChildAt(0) instanceof MaxAdView);
        assertTrue(((MaxAdView) adBox.getChildAt(0)).isAutoRefreshing());
        assertFalse(eventsSince(from).toString(), eventsSince(from).contains(
                "IconPick_AdLoadResult_MAX_Banner_<ICON_PICK_BANNER_AD_UNIT_ID>_Error"));
    }

    @Test
    public void filledChangingIconInterstitialShowsDuringChangeThenShortcutIsPinned() throws Exception {
        // appFunction true skips the apps lock, so Alpha's icon can be picked without a video.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("appFunction", true).commit();
        MainActivity main = launchMain();
        int from = AppsFlyerLib.getLoggedEvents().size();
        // The changing-icon interstitial loads first and fills; the gallery one has no fill.
        MaxInterstitialAd.setNextLoadFills(true);
        IconPickActivity picker = StartTest.openPicker(main, "Beta");
        // The changing-icon ad must be ready before the change starts, because the test expects it
        // to be shown during the change.
        assertTrue(picker.changingIconAd.interstitial.isReady());
        // The gallery interstitial retries twice, then gives up.
        List<String> events = eventsSince(from);
        String galleryFail = "IconFromGallery_AdLoadResult_MAX_Interstitial_<ICON_FROM_GALLERY_AD_UNIT_ID>_Error";
        // Three error events are expected for a gallery ad that never fills: the first load plus
        // two retries, and none after it gives up.
        assertEquals(events.toString(), 3, events.stream().filter(galleryFail::equals).count());

        StartTest.tapAppIcon(picker, StartTest.appsTab(picker), "Alpha");
        ((EditText) picker.findViewById(R.id.et_app_name)).setText("Beta Ad");
        // Pressing the action button starts the icon change, during which the ready interstitial
        // is shown.
        picker.findViewById(R.id.tv_action_btn).performClick();

        Intent result = null;
        // Polls up to 20 rounds. Each round advances the main looper by 1 s, then sleeps 50 ms of
        // real time so work on other threads can post back. It stops as soon as ResultActivity has
        // been started.
        for (int i = 0; i < 20 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result = StartTest.next(picker, ResultActivity.class);
            Thread.sleep(50);
        }
        assertTrue(eventsSince(from).toString(), eventsSince(from).contains(
                "ChangingIcon_AdShowResult_MAX_Interstitial_<CHANGING_ICON_AD_UNIT_ID>_OK"));
        assertNotNull("the shortcut is made once the ad closes", result);
        assertEquals(1, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        assertEquals(1, app.getSharedPreferences("UserRecord", 0).getInt("removeAdState", 0));
    }

    @Test
    public void splashMovesOnAtOnceWithoutAppOpenAdAndAfterTheShownAdCloses() throws InterruptedException {
        // The real launch intent is used, so the splash starts as it would from the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // No fill: the splash does not wait for its 3 s timeout; the ad is asked for once more.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 500 ms is well under the splash's 3 s timeout, so reaching MainActivity now shows the
        // splash did not wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(StartTest.next(first, MainActivity.class));
        // The app-open manager is the shared ContextHelper instance. A retry count of one and no
        // held ad show the failed load was asked for again and nothing was kept.
        AdMobAppOpenManager manager = (AdMobAppOpenManager) ContextHelper.getInstance();
        assertEquals(1, manager.retryCount);
        assertNull(manager.ad);

        // Filled: the ad shows over the splash, and its close moves the splash on.
        AppOpenAd.setNextLoadFills(true);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The test expects the second splash ad to record resultCode 3 once a filled ad has been
        // shown and closed.
        assertEquals(3, second.splashAd.resultCode);
        assertNotNull(StartTest.next(second, MainActivity.class));
        assertTrue(second.isFinishing());
        assertFalse(solrivia.RecoveryBlock.instance.adShowing);
        // The shown ad is used up.
        assertNull(manager.ad);
    }

    /** Photo tab -> gallery -> the picker answers with a JPEG; returns the editor's intent, or null. */
    private Intent pickFromGallery(IconPickActivity picker, int n) throws InterruptedException {
        StartTest.photoTab(picker);
        picker.findViewById(R.id.ll_pho_gallery).performClick();
        // The gallery click must start a document-open request for a result; its intent is
        // answered below.
        ShadowActivity.IntentForResult picking = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picking.intent.getAction());
        // A 300 by 300 bitmap compressed as JPEG at quality 90 gives real image bytes for the app
        // to read.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // n gives each pick its own URI, so no pick reuses an earlier one.
        Uri photo = Uri.parse("content://com.example.photos/photo/" + n);
        // The supplier builds a new stream on every open, so the app can read the photo more than
        // once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(out.toByteArray()));
        // Delivers RESULT_OK with the photo URI as data, as the document picker would.
        shadowOf(picker).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().setData(photo));
        return StartTest.startedEditor(picker);
    }

    @Test
    public void galleryInterstitialShowsOnFirstPickSkipsTheNextAndEditorOpensEachTime() throws InterruptedException {
        // galleryFunction true opens the gallery without its own lock.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true)
                .putBoolean("galleryFunction", true).commit();
        MainActivity main = launchMain();
        // Three loads fill: the changing-icon ad, the gallery ad, and the gallery ad reloaded after it closes.
        MaxInterstitialAd.setNextLoadsFill(3);
        IconPickActivity picker = StartTest.openPicker(main, "Beta");
        String shown = "IconFromGallery_AdShowResult_MAX_Interstitial_<ICON_FROM_GALLERY_AD_UNIT_ID>_OK";
        // Pick 0 shows the loaded gallery ad. Pick 1 skips it even though the reloaded ad is
        // ready, and pick 2 shows it again; the editor opens every time.
        boolean[] expected = {true, false, true};
        for (int n = 0; n < expected.length; n++) {
            // Readiness is checked before every pick, so the reload after the first show must have
            // filled for picks 1 and 2.
            assertTrue(picker.iconFromGalleryAd.interstitial.isReady());
            int from = AppsFlyerLib.getLoggedEvents().size();
            assertNotNull("pick " + n + " opens the editor", pickFromGallery(picker, n));
            assertEquals("pick " + n + ": " + eventsSince(from), expected[n], eventsSince(from).contains(shown));
        }

        // Ads removed: no gallery interstitial at all, and the editor opens.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("removeAds", true).commit();
        MaxInterstitialAd.setNextLoadsFill(3);
        int from = AppsFlyerLib.getLoggedEvents().size();
        IconPickActivity adFree = StartTest.openPicker(main, "Beta");
        // With removeAds set, the picker creates no gallery ad object at all.
        assertNull(adFree.iconFromGalleryAd);
        assertNotNull(pickFromGallery(adFree, 9));
        assertFalse(eventsSince(from).toString(), eventsSince(from).contains(shown));
    }

    // Job 5: push messages.

    @Test
    public void pushNotificationTagIsReadInBothKeyFormsAndDataOnlyMessageMakesNoNotification() {
        // Resolving the messaging action within the app's own package shows that exactly one
        // service is declared for it, and that this service is MessagingService.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, found.size());
        assertEquals(MessagingService.class.getName(), found.get(0).serviceInfo.name);
        MessagingService service = Robolectric.setupService(MessagingService.class);

        // Short keys use the gcm.n. prefix; gcm.n.e set to 1 marks the message as carrying a
        // notification.
        Bundle shortKeys = new Bundle();
        shortKeys.putString("from", "1234");
        shortKeys.putString("gcm.n.e", "1");
        shortKeys.putString("gcm.n.title", "New packs");
        shortKeys.putString("gcm.n.tag", "packs");
        shortKeys.putString("campaign", "spring");
        RemoteMessage packs = new RemoteMessage(shortKeys);
        service.onMessageReceived(packs);
        // onMessageReceived must pick up the tag given under the short prefix.
        assertNotNull(packs.d);
        assertEquals("packs", packs.d.b);

        // The same tag under the long gcm.notification. prefix must be read as well.
        Bundle longKeys = new Bundle();
        longKeys.putString("from", "1234");
        longKeys.putString("gcm.notification.e", "1");
        longKeys.putString("gcm.notification.tag", "news");
        RemoteMessage news = new RemoteMessage(longKeys);
        service.onMessageReceived(news);
        assertEquals("news", news.d.b);

        // A data message without the notification flag gets no notification.
        Bundle dataOnly = new Bundle();
        dataOnly.putString("from", "1234");
        dataOnly.putString("gcm.n.tag", "ignored");
        dataOnly.putString("campaign", "spring");
        RemoteMessage data = new RemoteMessage(dataOnly);
        service.onMessageReceived(data);
        assertNull(data.d);
    }
}
