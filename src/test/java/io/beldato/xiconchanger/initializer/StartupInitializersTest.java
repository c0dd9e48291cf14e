/*
 * Starts the manifest's providers as Android would at launch. It checks that the startup
 * initializers register the splash's ActivityTracker once as a lifecycle callback, with start time
 * as its last pause.
 */
package io.beldato.xiconchanger.initializer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import io.beldato.xiconchanger.activity.StartTest;
import solrivia.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializersTest {

    @Test
    public void appStartRunsTheStartupInitializers() {
        // At start Android creates the manifest's providers; Robolectric leaves that to the test.
        Application app = RuntimeEnvironment.getApplication();
        StartTest.startProviders();
        // Read by reflection from the Application's private callback list; a count of 1 catches
        // both a missing and a doubled registration.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        // The splash's tracker is registered once, with the start as the last time the app was seen.
        assertEquals(1, Collections.frequency(callbacks, ActivityTracker.instance));
        // Robolectric's clock moves only when a test advances it, so this uptime equals the one
        // taken during startProviders.
        assertEquals(SystemClock.uptimeMillis(), ActivityTracker.instance.lastPausedTime);
    }
}
