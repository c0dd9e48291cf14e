/*
 * Robolectric tests of screens that lead out of the app. They cover the cross-promotion dialog,
 * which is counted over launches; the widget guide reached from the result screen; and a tap on
 * the about title that writes ad test switches into the default preferences. Setup installs one
 * launcher app, "Alpha", and binds the resource service. The widget guide test instead runs
 * ShortcutPickerTest's own setup so it can reach the result screen.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class PromoteTest {
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installLauncherApp("com.example.alpha", "Alpha");
        StartTest.bindResService();
    }

    /**
     * Finds the promotion dialog by its btn_try button among every dialog shown since the last
     * reset, skipping dismissed ones. Returns null when there is none.
     */
    private static Dialog promoteDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_try) != null) return dialog;
        }
        return null;
    }

    /** A new user's launches: the cross-promotion shows on the 4th and the 6th only, and "try" opens its store page. */
    @Test
    public void crossPromotionShowsOnItsLaunchCounts() {
        List<Integer> shownOn = new ArrayList<>();
        MainActivity main = null;
        for (int launch = 1; launch <= 6; launch++) {
            // The reset runs at the start of each launch, so a dialog left from an earlier launch
            // is never counted again.
            ShadowDialog.reset();
            // Each pass builds a fresh MainActivity to stand for one launch, while "UserRecord"
            // keeps its counts between passes.
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
            // The main looper is idled so that work the activity posted, such as showing the
            // dialog, runs before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (promoteDialog() != null) shownOn.add(launch);
        }
        assertEquals(Arrays.asList(4, 6), shownOn);
        SharedPreferences record = app.getSharedPreferences("UserRecord", 0);
        // The enter count matches the six launches in the loop.
        assertEquals(6, record.getInt("SHOW_PROMOTE_XPC_DIALOG_ENTER_COUNT", 0));
        assertEquals(1, record.getInt("SHOW_PROMOTE_XPC_NEW_USER_MODE", 0));

        // This is the dialog from launch 6, still listed because nothing has reset the shadow
        // since.
        Dialog promote = promoteDialog();
        promote.findViewById(R.id.btn_try).performClick();
        assertFalse(promote.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is passed as the failure message so a wrong store link shows up in the
        // test output.
        assertTrue(store.getDataString(), store.getDataString().contains("id=com.asterplay.photocollage"));
    }

    /** The result screen's "install helper" opens the widget guide: one button plays the video, the other goes home. */
    @Test
    public void widgetGuideFromResultPlaysVideoAndGoesHome() throws Exception {
        // A ShortcutPickerTest instance is used for its setup and its reachResult, which returns
        // the intent that opens ResultActivity.
        ShortcutPickerTest way = new ShortcutPickerTest();
        way.installApps();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                way.reachResult(MainActivity.class, "Beta", "Alpha")).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        result.findViewById(R.id.btn_install_helper).performClick();
        // The guide is built from the intent the result screen started, so its extras reach it
        // unchanged.
        FromWidgetGuideActivity guide = Robolectric.buildActivity(FromWidgetGuideActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().visible().get();

        guide.findViewById(R.id.btn_watch_guide_video).performClick();
        Intent video = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(app.getString(R.string.widget_guide_video_url), video.getDataString());

        guide.findViewById(R.id.btn_go_desktop).performClick();
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** The about title writes the ad test switches once; a second tap leaves a switch set since then alone. */
    @Test
    public void aboutTitleTapWritesMockGdprAndAppOpenSwitchesOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        XicAboutActivity about = StartTest.openAbout(main);
        // These switches live in the default preferences, not in "UserRecord".
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
        assertFalse(settings.contains("Mock.GDPR"));

        about.findViewById(R.id.tv_app_title).performClick();
        // A default of true makes the check prove that the value was written as false, not merely
        // that it is absent.
        assertFalse(settings.getBoolean("Mock.GDPR", true));
        assertTrue(settings.getBoolean("Set.AOAP", false));

        // The switch is set to true before the second tap. It stays true afterwards, which shows
        // the tap does not write it again.
        settings.edit().putBoolean("Mock.GDPR", true).commit();
        about.findViewById(R.id.tv_app_title).performClick();
        assertTrue(settings.getBoolean("Mock.GDPR", false));
    }
}
