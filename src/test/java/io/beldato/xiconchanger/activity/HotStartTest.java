/*
 * Drives the app through Robolectric as a user would: a cold start through the splash screen to
 * the main screen, then leaving and coming back after a chosen time away. startApp resets the
 * process-wide ActivityTracker fields so each test begins as a first launch. It also drains the
 * main screen's recorded starts, so leaveAndReturn reports only what the return itself started.
 * The two tests bound the hot-start limit: four minutes away brings back a hot splash, two minutes
 * brings back nothing.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import solrivia.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class HotStartTest {

    /** Starts the app from the launcher as a user does and returns the main screen, resumed. */
    private static ActivityController<MainActivity> startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker is one static object for the process; each test starts a fresh app.
        ActivityTracker.instance.mainLaunched = false;
        // A zero pause time means no earlier test's pause counts as time away on this start.
        ActivityTracker.instance.lastPausedTime = 0;
        StartTest.startProviders();
        StartTest.installLauncherApp("com.example.alpha", "Alpha");
        StartTest.bindResService();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The looper runs in simulated time, so advancing four seconds lets the splash's delayed
        // work run and record the start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one recorded start, so this loop empties the queue. Without it, a start
        // made during the first launch would come back from leaveAndReturn as if the return had
        // caused it.
        while (shadowOf(main.get()).getNextStartedActivity() != null) { }
        return main;
    }

    /** The user leaves the app for the given time and comes back to the main screen. */
    private static Intent leaveAndReturn(ActivityController<MainActivity> main, Duration away) {
        main.pause().stop();
        // Moves the simulated clock by the whole time away while the screen is stopped, with no
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(away);
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the return started nothing.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void returnAfterLimitShowsHotSplashThatFinishesBackToMain() {
        ActivityController<MainActivity> main = startApp();
        Intent hot = leaveAndReturn(main, Duration.ofMinutes(4));
        assertNotNull(hot);
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        // The extra defaults to false when it is missing, so a plain cold-start splash intent
        // fails here.
        assertTrue(hot.getBooleanExtra("MODE_HOT", false));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, hot).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The hot splash closes without starting another main screen; the existing main screen is
        // kept and not finishing.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void returnWithinLimitStaysOnMain() {
        ActivityController<MainActivity> main = startApp();
        assertNull(leaveAndReturn(main, Duration.ofMinutes(2)));
    }
}
