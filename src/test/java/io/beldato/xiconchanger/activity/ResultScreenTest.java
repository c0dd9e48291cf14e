/*
 * Drives the launcher's shortcut flow through ShortcutPickerTest up to the result screen. It then
 * presses each result-screen button and checks what that button starts or finishes. The helper
 * keeps the picker and main screens of that flow, so the test can see which screens each button
 * closes. The icon read off the screen is compared with the one handed back to the launcher.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /**
     * Builds the screen through create, start, resume and visible, then runs the main looper so
     * work posted while starting has run before the test reads views.
     */
    private static ResultActivity open(Intent result) {
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The launcher's shortcut picker reaches the result screen; it shows the new icon and each of
     * its four buttons does its own thing. */
    @Test
    public void resultScreenShowsIconAndButtonsAct() throws Exception {
        // JUnit runs @Before only for a class's own tests, so installApps is called by hand to
        // install Beta and Alpha, bind ResService and unlock the apps tab.
        ShortcutPickerTest way = new ShortcutPickerTest();
        way.installApps();
        Intent result = way.reachResult(MainActivity.class, "Beta", "Alpha");
        assertTrue(result.getBooleanExtra("fromWidget", false));

        ResultActivity screen = open(result);
        // Read before any button is pressed, so the last check can compare it pixel for pixel with
        // the installed shortcut's icon.
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_icon)).getDrawable()).getBitmap();
        assertEquals("Beta", ((TextView) screen.findViewById(R.id.tv_icon_title)).getText().toString());

        screen.findViewById(R.id.btn_install_helper).performClick();
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(FromWidgetGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("fromWidget", false));

        // "Go to desktop" opens the home screen half a second later.
        screen.findViewById(R.id.btn_go_desktop).performClick();
        // 600 ms of looper time passes the half-second delay, so the start of home has been
        // recorded by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(screen.isFinishing());

        // "Change next" closes this screen only; the picker stays open for the next icon.
        screen.findViewById(R.id.btn_change_next).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(way.iconPick.isFinishing());
        assertFalse(way.main.isFinishing());

        // "Put on desktop" hands the shortcut with the shown icon to the launcher and closes every screen.
        ResultActivity again = open(result);
        again.findViewById(R.id.btn_put_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertTrue(way.iconPick.isFinishing());
        assertTrue(way.main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(way.main).getResultCode());
        Bitmap installed = shadowOf(way.main).getResultIntent().getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        assertNotNull(installed);
        assertTrue(installed.sameAs(shown));
    }
}
