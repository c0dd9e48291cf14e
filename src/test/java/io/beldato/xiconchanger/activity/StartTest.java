/*
 * Shared Robolectric helpers that set up app state and walk the screens as a user would. They
 * install fake launcher apps and icon packs in the shadow package manager, bind ResService, build
 * a real pack APK with aapt, and tap through the main list, picker tabs, pack bar and about
 * screen. Screens load on background threads, so most helpers idle the main looper and sleep in
 * loops bounded at 100 rounds. Started activities are read off each shadow's queue, and the
 * helpers drain it, so the order of calls decides what a later lookup still finds.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.google.android.material.tabs.TabLayout;
import com.mivolia.iconeditor.ui.IconEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;

import ads.core.AdapterFactory;
import app.iconpack2.IconCacheStore;
import app.iconpack2.IconPackFiles;
import app.iconpack2.ImportedPackStore;
import app.model.AppItem;
import app.model.IconPackItem;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;
import io.beldato.xiconchanger.shortcut.data.ShortcutDatabase;
import records.ShortcutRecord;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Drops the lazily made stores of an earlier test, so a test starts as a fresh process would. */
    public static void dropStores() throws ReflectiveOperationException {
        // The three stores share AdapterFactory's private instance field; clearing it on each
        // means their next use can't keep state made by an earlier test in the same JVM.
        Field instance = AdapterFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        for (AdapterFactory store : new AdapterFactory[] {ImportedPackStore.instanceHolder, IconCacheStore.poolProvider, IconPackFiles.poolProvider}) {
            instance.set(store, null);
        }
    }

    /** As Android does before the app's onCreate, starts the manifest's providers, so androidx.startup
     * runs the initializers; its record of what ran is a static, dropped as a fresh process would. */
    public static void startProviders() {
        // Cleared before the provider is set up; otherwise the provider's run would find the
        // previous test's record and skip initializers already marked done.
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Runs the main looper, gives background work a moment, and runs it again. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // The first idle runs queued main-thread tasks, the sleep lets background threads they
        // started post back, and the second idle runs what they posted.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the view as on a 1080 x 1920 screen. */
    public static void layout(View view) {
        // EXACTLY specs force this size whatever the view asks for; a RecyclerView binds holders
        // only for laid-out positions, so the findViewHolderForAdapterPosition calls below need
        // this first.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static void installLauncherApp(String packageName, String label) {
        // The package gets source dir /data/app/<package>.apk and install time 0. Its one
        // activity, for example com.example.beta.Main, answers MAIN with the LAUNCHER category.
        installApp(packageName, label, "/data/app/" + packageName + ".apk", 0, ".Main",
                new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** An installed icon pack answers the ADW pick-icon action. */
    public static void installPackApp(String pack, String label, String sourceDir, long installedAt) {
        // The source dir is passed in so it can point at an APK made by buildPackApk; the activity
        // is the pack name plus ".PickIcon".
        installApp(pack, label, sourceDir, installedAt, ".PickIcon",
                new Intent("org.adw.launcher.icons.ACTION_PICK_ICON").addCategory(Intent.CATEGORY_DEFAULT));
    }

    /** Installs the package with one activity, named the package plus the suffix, that answers the intent. */
    private static void installApp(String packageName, String label, String sourceDir, long installedAt, String activitySuffix, Intent answers) {
        // installPackage makes the package known to package lookups, while addResolveInfoForIntent
        // makes queryIntentActivities for an equal intent return the activity; both share one
        // ApplicationInfo, so label and source dir agree either way.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = packageName;
        appInfo.sourceDir = sourceDir;
        appInfo.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = appInfo;
        info.firstInstallTime = installedAt;
        pm.installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + activitySuffix;
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = appInfo;
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        pm.addResolveInfoForIntent(answers, resolve);
    }

    public static List<String> waitForLabels(MainActivity main, int count) throws InterruptedException {
        List<String> labels = new ArrayList<>();
        // Each round runs the looper and rebuilds the list from main.items, skipping entries that
        // aren't AppItem or have no label yet. It returns what it has after count labels or 100
        // rounds, so callers must check the result.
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

    /** The two apps most tests list: Beta and Alpha. */
    public static void installBetaAndAlpha() {
        installLauncherApp("com.example.beta", "Beta");
        installLauncherApp("com.example.alpha", "Alpha");
    }

    /** Binds ResService as Android would for the screens that bind it; returns the service. */
    public static ResService bindResService() {
        Application app = RuntimeEnvironment.getApplication();
        ResService service = Robolectric.setupService(ResService.class);
        // setupService creates the service; the shadow application then hands the binder from
        // onBind to any bindService call for the ResService component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ResService.class), service.onBind(null));
        return service;
    }

    /** A pack APK as pack makers build it: res/xml/drawable.xml naming a nodpi PNG of the colour for each drawable, linked by aapt. */
    public static File buildPackApk(File dir, String pack, int argb, String... drawables) throws Exception {
        File res = new File(dir, "res");
        new File(res, "xml").mkdirs();
        new File(res, "drawable-nodpi").mkdirs();
        // For drawable "star" the XML gets one <item drawable="star"/> under the "All" category,
        // and res/drawable-nodpi/star.png is written in the given colour.
        StringBuilder xml = new StringBuilder("<resources>\n<category title=\"All\"/>\n");
        for (String drawable : drawables) {
            xml.append("<item drawable=\"").append(drawable).append("\"/>\n");
            writePng(new File(res, "drawable-nodpi/" + drawable + ".png"), argb);
        }
        Files.writeString(new File(res, "xml/drawable.xml").toPath(), xml + "</resources>\n", StandardCharsets.UTF_8);
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pack + "\"/>\n");
        File apk = new File(dir, "pack.apk");
        // Needs aapt on the PATH and framework resources at that path; -f overwrites an earlier
        // pack.apk, and a non-zero exit fails the test.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-S", res.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    /** A 4 x 4 PNG in one colour. */
    public static void writePng(File file, int argb) throws IOException {
        BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        // All 16 pixels get the same ARGB value, so any pixel read back from the decoded icon must
        // equal it.
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) png.setRGB(x, y, argb);
        ImageIO.write(png, "png", file);
    }

    /** The first start of the wanted screen recorded since the last call (earlier ones are dropped), or null. */
    public static Intent next(Activity from, Class<?> wanted) {
        ShadowActivity shadow = shadowOf(from);
        // Reading consumes the queue: non-matching starts and those without a component are
        // dropped, while starts after the first match stay queued.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && wanted.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** The last start of the target screen among all those recorded; it must be there. */
    public static Intent started(Activity from, Class<?> target) {
        Intent found = null;
        // Unlike next, this drains the whole queue and keeps the last match, so nothing recorded
        // earlier is left for later lookups.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) found = i;
        }
        assertNotNull(target.getSimpleName() + " not started", found);
        return found;
    }

    /** Launcher -> splash -> main, the splash's start of main (if it made one) given the extras. */
    public static MainActivity launchMain(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Four seconds of looper time let the splash's delayed start of main run; the extras are
        // merged into the splash's own intent, so main sees both.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = started(splash, MainActivity.class);
        if (extras != null) next.putExtras(extras);
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    public static MainActivity launchMain() {
        return launchMain(null);
    }

    /** Main list -> the named app's row -> the icon picker. */
    public static IconPickActivity openPicker(MainActivity main, String label) throws InterruptedException {
        // Index 0 is never checked; each later item is cast to AppItem and the last with the label
        // wins, so the label must be listed or row stays -1.
        int row = -1;
        for (int i = 1; i < main.items.size(); i++) {
            if (label.equals(((AppItem) main.items.get(i)).label)) row = i;
        }
        RecyclerView list = main.findViewById(R.id.rv_app_list);
        layout(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Built from the intent main recorded, so the picker gets exactly the extras main put in.
        IconPickActivity picker = Robolectric.buildActivity(IconPickActivity.class,
                started(main, IconPickActivity.class)).setup().visible().get();
        idle();
        return picker;
    }

    /** A main screen opened on its own lists Beta and Alpha -> the named app's row -> the icon picker. */
    public static IconPickActivity openPicker(String label) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().visible().get();
        waitForLabels(main, 2);
        return openPicker(main, label);
    }

    /** The picker's apps tab, its list laid out. */
    public static RecyclerView appsTab(IconPickActivity picker) throws InterruptedException {
        ((TabLayout) picker.findViewById(R.id.tl_pack_title)).getTabAt(2).select();
        idle();
        // Searched inside the placeholder holding the selected tab's view, so the apps tab's own
        // list is found.
        RecyclerView apps = picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.rv_app_list);
        layout(apps);
        return apps;
    }

    /** Taps the named app's icon in the apps tab's list; returns its row. */
    public static int tapAppIcon(IconPickActivity picker, RecyclerView apps, String label) {
        // The row's index in ResService's appList serves as the adapter position, so the tab must
        // list appList in that order; the tap goes to the icon view, not the row.
        List<?> appList = picker.resService.appList;
        int row = -1;
        for (int i = 0; i < appList.size(); i++) {
            if (label.equals(((AppItem) appList.get(i)).label)) row = i;
        }
        assertTrue(label + " not in the apps tab", row >= 0);
        apps.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_icon).performClick();
        return row;
    }

    /** Library tab -> the pack's cell in the bottom bar, tapped once its tab is listed; returns that tab. */
    public static int tapPack(IconPickActivity picker, String id) throws InterruptedException {
        ((TabLayout) picker.findViewById(R.id.tl_pack_title)).getTabAt(0).select();
        int tab = -1;
        // The pack's tab appears only after background loading, so the looper is idled until
        // iconTypeTabs holds the id.
        for (int i = 0; i < 100 && tab < 0; i++) {
            idle();
            for (int t = 0; t < picker.iconTypeTabs.size(); t++) {
                if (id.equals(((IconPackItem) picker.iconTypeTabs.get(t)).id)) tab = t;
            }
        }
        assertTrue(picker.iconTypeTabs.toString(), tab >= 0);
        RecyclerView bar = picker.findViewById(R.id.rv_icon_lib_bom_bar);
        layout(bar);
        // scrollToPosition alone binds nothing; the second layout binds the holder at that
        // position so it can be clicked.
        bar.scrollToPosition(tab);
        layout(bar);
        bar.findViewHolderForAdapterPosition(tab).itemView.performClick();
        return tab;
    }

    /** {@link #tapPack}, then the pack's icons as the picker lists them, laid out. */
    public static RecyclerView packIcons(IconPickActivity picker, String id) throws InterruptedException {
        int tab = tapPack(picker, id);
        // The tap must have selected the pack's tab. The looper then runs until the placeholder's
        // first child is a RecyclerView with items.
        assertEquals(tab, picker.selectedTabIndex);
        RecyclerView icons = null;
        for (int i = 0; i < 100 && (icons == null || icons.getAdapter().getItemCount() == 0); i++) {
            idle();
            View child = ((ViewGroup) picker.findViewById(R.id.fl_icon_list_placeholder)).getChildAt(0);
            icons = child instanceof RecyclerView ? (RecyclerView) child : null;
        }
        assertNotNull(icons);
        layout(icons);
        return icons;
    }

    /** The picker's photo tab, with the starts recorded so far dropped. */
    public static void photoTab(IconPickActivity picker) throws InterruptedException {
        ((TabLayout) picker.findViewById(R.id.tl_pack_title)).getTabAt(1).select();
        // Draining the for-result queue leaves only starts made after this call for startedEditor
        // to find.
        idle();
        while (shadowOf(picker).getNextStartedActivityForResult() != null) ;
    }

    /** The editor's intent once the picker starts it for a result, or null. */
    public static Intent startedEditor(IconPickActivity picker) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            // Each round drains the for-result queue, dropping starts of other screens, and
            // returns the first start of IconEditActivity.
            for (ShadowActivity.IntentForResult s; (s = shadowOf(picker).getNextStartedActivityForResult()) != null; ) {
                if (s.intent.getComponent() != null
                        && IconEditActivity.class.getName().equals(s.intent.getComponent().getClassName())) return s.intent;
            }
        }
        return null;
    }

    /** The picker's add-pack button opens the icon store. */
    public static IconStoreActivity openStore(IconPickActivity picker) {
        picker.findViewById(R.id.iv_add_icon_pack).performClick();
        return Robolectric.buildActivity(IconStoreActivity.class, started(picker, IconStoreActivity.class)).setup().visible().get();
    }

    /** The main screen's about button -> the about screen. */
    public static XicAboutActivity openAbout(MainActivity main) {
        main.findViewById(R.id.iv_top_right_icon).performClick();
        ShadowActivity.IntentForResult about = shadowOf(main).getNextStartedActivityForResult();
        // Main starts the about screen for a result under request code 10.
        assertEquals(10, about.requestCode);
        assertEquals(XicAboutActivity.class.getName(), about.intent.getComponent().getClassName());
        XicAboutActivity screen = Robolectric.buildActivity(XicAboutActivity.class, about.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Launcher -> splash -> main -> the menu's about item, as a user gets there. */
    public static XicAboutActivity openAbout() {
        return openAbout(launchMain());
    }

    /** Room refuses the main thread, so the shortcut history is read on another one. */
    public static ShortcutRecord waitForRecord(String label) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each round idles the looper, then runs a fresh getAll on a new thread. get blocks
            // until it ends, and a missing label retries after 50 ms.
            FutureTask<List<ShortcutRecord>> read = new FutureTask<>(() -> ShortcutDatabase.instance.getShortcutDao().getAll());
            new Thread(read).start();
            for (ShortcutRecord record : read.get()) {
                if (label.equals(record.label)) return record;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void launcherStartsSplashThenMainListsInstalledApps() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        installBetaAndAlpha();
        bindResService();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The app's launch intent must resolve to the splash, so the launcher enters there and not
        // at main.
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
