/*
 * Drives XicAboutActivity, opened through StartTest.openAbout, after a launcher app is installed
 * and the resource service is bound. The tests click the screen's rows and check the effects. The
 * dark-mode switch stores theme_id and notifies ThemeManager listeners, or opens the unlock dialog
 * when the feature is locked. Feedback, rate, share and privacy start intents, rating falls back
 * to the web store page when nothing handles the market link, and restore runs against the test
 * BillingClient. Results are read from started activities, the latest dialog's title and the
 * UserRecord preferences.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.theme.ThemeAware;
import io.beldato.xiconchanger.theme.ThemeManager;

import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installLauncherApp("com.example.alpha", "Alpha");
        StartTest.bindResService();
    }

    private static String dialogTitle() {
        // Takes the most recently created dialog, which must still be showing, and reads its
        // tv_title view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Recorded starts since the last call are dropped; returns the next one, or null. */
    private Intent nextStart() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void drainStarts() {
        // Empties the record of started activities, so nextStart afterwards sees only what the
        // next click starts.
        while (nextStart() != null) { }
    }

    @Test
    public void darkModeSwitchStoresAppliesAndTellsListeners() {
        // A new user with darkModeFunction true has dark mode unlocked.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).putBoolean("darkModeFunction", true).commit();
        XicAboutActivity about = StartTest.openAbout();
        int[] told = {0};
        ThemeAware listener = () -> told[0]++;
        // The listener is removed in finally because ThemeManager.instance is static and used by
        // later tests.
        ThemeManager.instance.listeners.add(listener);
        try {
            CheckBox box = about.findViewById(R.id.cb_dark_mode);
            assertFalse(box.isChecked());
            // Clicking the row checks the box, stores theme_id 1, switches to night mode and
            // notifies each listener once.
            about.findViewById(R.id.ll_dark_mode).performClick();
            assertTrue(box.isChecked());
            assertEquals(1, app.getSharedPreferences("theme", 0).getInt("theme_id", -1));
            assertTrue(ThemeManager.instance.isNightMode());
            assertEquals(1, told[0]);

            // Clicking the box itself turns it off again: theme_id 0, day mode and a second
            // notice.
            box.performClick();
            assertEquals(0, app.getSharedPreferences("theme", 0).getInt("theme_id", -1));
            assertFalse(ThemeManager.instance.isNightMode());
            assertEquals(2, told[0]);
        } finally {
            ThemeManager.instance.listeners.remove(listener);
        }
    }

    @Test
    public void darkModeStaysLockedForNewUserAndAsksForRewardedUnlock() {
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).putBoolean("darkModeFunction", false).commit();
        XicAboutActivity about = StartTest.openAbout();
        CheckBox box = about.findViewById(R.id.cb_dark_mode);
        box.performClick();
        assertFalse(box.isChecked());
        // -1 is the default given to getInt, so no theme_id was stored at all.
        assertEquals(-1, app.getSharedPreferences("theme", 0).getInt("theme_id", -1));
        assertEquals(app.getString(R.string.unlock_feature), dialogTitle());
    }

    @Test
    public void feedbackRateShareAndPrivacyStartTheirIntents() {
        XicAboutActivity about = StartTest.openAbout();
        // Drained so that the first start read below is the feedback mail.
        drainStarts();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        about.findViewById(R.id.ll_feedback).performClick();
        Intent mail = nextStart();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail body begins with two blank lines, then the app name and version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n\nIcon Changer 1.0\n"));

        about.findViewById(R.id.ll_rate_us).performClick();
        Intent store = nextStart();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Tapping rate also stores showRate 2 in UserRecord.
        assertEquals(2, app.getSharedPreferences("UserRecord", 0).getInt("showRate", -1));

        about.findViewById(R.id.ll_shared).performClick();
        Intent chooser = nextStart();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.about_share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.ll_privacy_policy).performClick();
        Intent privacy = nextStart();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(app.getString(R.string.about_privacy_policy_url), privacy.getDataString());
    }

    @Test
    public void rateWithoutStoreAppOpensStorePageInBrowser() {
        XicAboutActivity about = StartTest.openAbout();
        drainStarts();
        // checkActivities(true) makes a start fail when no activity resolves the intent. Only the
        // web URL is given a browser here, so the market link fails and the screen has to open the
        // store web page.
        shadowOf(app).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(web)), browser);

        about.findViewById(R.id.ll_rate_us).performClick();
        Intent page = nextStart();
        assertNotNull(page);
        assertEquals(web, page.getDataString());
    }

    @Test
    public void restoreWithoutPurchaseSaysSo() {
        // Resets the test BillingClient so it owns no purchases.
        BillingClient.resetTestState();
        XicAboutActivity about = StartTest.openAbout();
        about.findViewById(R.id.ll_restore).performClick();
        // Advances looper time by 4 s so the restore's posted work runs and its dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(app.getString(R.string.restore_no_purchase), dialogTitle());
        // With nothing owned, the purchase flag stays false.
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("purchasedown.purchase.1", false));
    }

    @Test
    public void restoreSavesOwnedPackAndShowsHadPurchased() throws Exception {
        BillingClient.resetTestState();
        // One owned purchase whose product id the restore records as purchasedown.purchase.1.
        BillingClient.setTestOwnedPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"xic.android.icon.pack.mountains.seas\",\"purchaseToken\":\"token-1\"}", "")));
        try {
            XicAboutActivity about = StartTest.openAbout();
            about.findViewById(R.id.ll_restore).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(app.getString(R.string.purchase_restored), dialogTitle());
            assertTrue(app.getSharedPreferences("UserRecord", 0).getBoolean("purchasedown.purchase.1", false));
            // A successful restore also sets the flag that hides the restore row.
            assertTrue(app.getSharedPreferences("UserRecord", 0).getBoolean("HIDE_ABOUT_RESTORE_PURCHASES_ITEM", false));

            // A second restore in the same visit shows that dialog no more, and its wait closes.
            about.findViewById(R.id.ll_restore).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Reset in finally so the owned purchase does not carry over into other tests through
            // the static BillingClient state.
            BillingClient.resetTestState();
        }
    }
}
