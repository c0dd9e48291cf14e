package io.beldato.xiconchanger.initializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.base.common.ads.AdConfig;
import app.base.common.ads.SplashLifecycleCallbacks;
import app.base.common.core.SplashAdManager;

@RunWith(RobolectricTestRunner.class)
public class StartupInitializersTest {

    @Test
    public void appStartRunsTheStartupInitializers() {
        // At start Android creates the manifest's providers; Robolectric leaves that to the test.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        assertEquals(AdConfig.HostRegion.ABROAD, AdConfig.instance.hostRegion);
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(SplashLifecycleCallbacks.instance));
        assertTrue(SplashLifecycleCallbacks.instance.appStartTime > 0);
        assertNotNull(SplashAdManager.instance);
    }
}
