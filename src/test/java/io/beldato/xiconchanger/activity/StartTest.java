package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.core.AdapterFactory;
import app.iconpack2.IconCacheStore;
import app.iconpack2.IconPackFiles;
import app.iconpack2.ImportedPackStore;
import app.model.AppItem;
import io.beldato.xiconchanger.service.ResService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Drops the lazily made stores of an earlier test, so a test starts as a fresh process would. */
    public static void dropStores() throws ReflectiveOperationException {
        Field instance = AdapterFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        for (AdapterFactory store : new AdapterFactory[] {ImportedPackStore.instanceHolder, IconCacheStore.poolProvider, IconPackFiles.poolProvider}) {
            instance.set(store, null);
        }
    }

    /** As Android does before the app's onCreate, starts the manifest's providers, so androidx.startup
     * runs the initializers; its record of what ran is a static, dropped as a fresh process would. */
    public static void startProviders() {
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Runs the main looper, gives background work a moment, and runs it again. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the view as on a 1080 x 1920 screen. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static void installLauncherApp(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.sourceDir = "/data/app/" + packageName + ".apk";
        appInfo.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = appInfo;
        pm.installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = appInfo;
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addResolveInfoForIntent(launcher, resolve);
    }

    public static List<String> waitForLabels(MainActivity main, int count) throws InterruptedException {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 100 && labels.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            labels.clear();
            for (Object item : main.items) {
                if (item instanceof AppItem && ((AppItem) item).label != null) labels.add(((AppItem) item).label);
            }
            Thread.sleep(50);
        }
        return labels;
    }

    @Test
    public void launcherStartsSplashThenMainListsInstalledApps() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        installLauncherApp("com.example.beta", "Beta");
        installLauncherApp("com.example.alpha", "Alpha");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ResService.class),
                Robolectric.setupService(ResService.class).onBind(null));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        List<String> labels = waitForLabels(main, 2);
        assertTrue(labels.toString(), labels.contains("Alpha") && labels.contains("Beta"));
    }
}
