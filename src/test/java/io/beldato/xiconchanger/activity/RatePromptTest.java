/*
 * Robolectric tests of the rating prompt chain: a first question, then either a store rating or a
 * feedback mail, plus a one-time prompt the result screen shows on a later resume. Two
 * "UserRecord" values drive it. "inCount" is seeded to jump straight to an asking launch, and
 * "showRate" is read back as -1 when it is absent. Dialogs are identified by the visible text of
 * their title and buttons, searched through each window's view tree, not by view ids.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
    }

    /** One launch from the launcher: splash, then the main list of installed apps. */
    private MainActivity launch() throws InterruptedException {
        // The reset runs before each launch, so shown() sees only dialogs from this launch.
        ShadowDialog.reset();
        MainActivity main = StartTest.launchMain();
        // Waits until both installed apps' labels are on the list, so the launch has settled
        // before any prompt is checked.
        StartTest.waitForLabels(main, 2);
        return main;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. contentEquals
     * compares any CharSequence, including styled text, and the result is null when nothing
     * matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The showing dialog titled with the given string, or null. */
    private Dialog shown(int title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), app.getString(title)) != null) return dialog;
        }
        return null;
    }

    private void press(Dialog dialog, int button) {
        // The lookup must succeed; if the button text is missing this throws a
        // NullPointerException. The idle afterwards lets the click's follow-up dialogs or intents
        // appear.
        find(dialog.getWindow().getDecorView(), app.getString(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStart(String action) {
        // Drains the started-activity queue until an intent with the action turns up. Every intent
        // skipped on the way is consumed, and null means the queue ran dry.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }

    private int showRate() {
        return app.getSharedPreferences("UserRecord", 0).getInt("showRate", -1);
    }

    @Test
    public void mainAsksOnlyOnTheThirdLaunch() throws InterruptedException {
        List<Integer> askedOn = new ArrayList<>();
        // Four fresh launches share one stored launch count, and only the third should show the
        // first question.
        for (int n = 1; n <= 4; n++) {
            launch();
            if (shown(R.string.dialog_rate_a_title) != null) askedOn.add(n);
        }
        assertEquals(Arrays.asList(3), askedOn);
    }

    @Test
    public void likeRatesInTheStoreAndNeverAsksAgain() throws InterruptedException {
        // Seeding the count to 3 puts the next launch on an asking count without going through
        // earlier launches.
        app.getSharedPreferences("UserRecord", 0).edit().putInt("inCount", 3).commit();
        launch();
        press(shown(R.string.dialog_rate_a_title), R.string.dialog_rate_a_btn_yes);
        assertNull(shown(R.string.dialog_rate_a_title));
        press(shown(R.string.dialog_rate_b_title), R.string.dialog_rate_b_btn_yes);
        Intent store = nextStart(Intent.ACTION_VIEW);
        assertNotNull(store);
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // A showRate of 2 is what the positive path leaves behind.
        assertEquals(2, showRate());
        assertNull(shown(R.string.dialog_rate_b_title));

        // The count is seeded again to an asking value, so a missing prompt on the next launch
        // comes from showRate, not from the count.
        app.getSharedPreferences("UserRecord", 0).edit().putInt("inCount", 3).commit();
        launch();
        assertNull(shown(R.string.dialog_rate_a_title));
    }

    @Test
    public void dislikeSendsFeedbackMail() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putInt("inCount", 3).commit();
        launch();
        press(shown(R.string.dialog_rate_a_title), R.string.dialog_rate_a_btn_no);
        press(shown(R.string.dialog_feedback_title), R.string.dialog_feedback_btn_yes);
        Intent mail = nextStart(Intent.ACTION_SENDTO);
        assertNotNull(mail);
        assertEquals("mailto", mail.getData().getScheme());
        assertNull(shown(R.string.dialog_feedback_title));
        // -1 means "showRate" was never written, so the feedback path stores nothing.
        assertEquals(-1, showRate());
    }

    @Test
    public void resultScreenRecordsThenAsksOnceOnALaterResume() throws Exception {
        ShortcutPickerTest way = new ShortcutPickerTest();
        way.installApps();
        Intent result = way.reachResult(MainActivity.class, "Beta", "Alpha");
        ShadowDialog.reset();
        assertEquals(-1, showRate());

        // setup() and visible() carry the screen through its first resume.
        ActivityController<ResultActivity> screen = Robolectric.buildActivity(ResultActivity.class, result).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(R.string.dialog_rate_a_title));
        // The first resume writes 0 without prompting.
        assertEquals(0, showRate());

        // A full pause-to-resume cycle stands for leaving the screen and coming back.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog prompt = shown(R.string.dialog_rate_a_title);
        assertNotNull(prompt);
        // The prompt shows on this later resume and raises the value to 1.
        assertEquals(1, showRate());

        prompt.dismiss();
        // After the prompt is dismissed, another cycle leaves the value at 1 and brings no prompt.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(R.string.dialog_rate_a_title));
        assertEquals(1, showRate());
    }
}
